/*
 * ListView adapter over a raw List. setData swaps the list and notifies the view. getView hands
 * every row to getRealView, and an item's id is its position.
 */
package finn.zyxh.tqgz.smartschoolbadge.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView 适配器基类：数据放在 _data，每行由 getRealView 生成。
 */
public abstract class MyBaseAdapter extends BaseAdapter {
    protected List _data = new ArrayList();

    public void setData(List data) {
        // A null list becomes empty, so setData never leaves _data null and getCount returns 0.
        _data = data == null ? new ArrayList() : data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Also guards a subclass that sets the protected _data to null directly.
        return _data == null ? 0 : _data.size();
    }

    @Override
    public Object getItem(int position) {
        // Not range-checked; a position outside the list throws IndexOutOfBoundsException.
        return _data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids follow positions, so they change whenever data is inserted or removed above an item.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getRealView(position, convertView, parent);
    }

    protected abstract View getRealView(int position, View convertView, ViewGroup parent);

    public LayoutInflater getLayoutInflater(Context context) {
        return LayoutInflater.from(context);
    }
}
