/*
 * List adapter that shows one row per MdlGetDevice in the inherited _data list, with the student's
 * name and a round portrait.
 */
package finn.zyxh.tqgz.smartschoolbadge.home.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import finn.zyxh.tqgz.smartschoolbadge.R;
import finn.zyxh.tqgz.smartschoolbadge.base.MyBaseAdapter;
import finn.zyxh.tqgz.smartschoolbadge.home.model.bean.MdlGetDevice;
import finn.zyxh.tqgz.smartschoolbadge.utils.ImageUtils;
import finn.zyxh.tqgz.smartschoolbadge.view.CircleImageView;

public class ChildSelectAdapter extends MyBaseAdapter {

    /**
     * Used for resources and image loading; the inflater takes the parent's context instead.
     */
    private Context context;

    private String projTitle = "";

    public ChildSelectAdapter(String title, Context context) {
        this.projTitle = title;
        this.context = context;
    }

    @Override
    protected View getRealView(int position, View converView, ViewGroup parent) {
        // Each call inflates a fresh row with no parent and stores a new holder in its tag.
        View view = getLayoutInflater(parent.getContext()).inflate(R.layout.item_child_selectj, null);
        ViewHolder holder = new ViewHolder(view);
        view.setTag(holder);  // 将Holder存储到view中
        // With no data the row is returned blank; otherwise position must fall within _data.
        if (null != _data && _data.size() > 0) {
            MdlGetDevice info = (MdlGetDevice) _data.get(position);
            if (info != null && info.getStudentName() != null) {
                holder.tvName.setText(info.getStudentName());
            }
            // The portrait is loaded from the item's image value only when that value is
            // non-empty; otherwise the bundled message_personal drawable is shown.
            if (info != null && info.getStudentHeadimg() != null && !TextUtils.isEmpty(info.getStudentHeadimg()))
                ImageUtils.showImage(context,info.getStudentHeadimg(),holder.imageView);
            else
                holder.imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.message_personal));
        }

        return view;
    }


    /**
     * Holds the two row views, looked up once per inflated row.
     */
    public class ViewHolder {
        TextView tvName;
        CircleImageView imageView;

        public ViewHolder(View v) {
            tvName = (TextView) v.findViewById(R.id.tv_name);
            imageView = (CircleImageView) v.findViewById(R.id.iv_portrait);

        }
    }
}
