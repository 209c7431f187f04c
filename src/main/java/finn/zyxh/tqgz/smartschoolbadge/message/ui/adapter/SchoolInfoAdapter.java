/*
 * Fills list rows for school notices: each SchoolInfo item's publish time, title, content and
 * school name are written into a holder whose views ButterKnife binds. convert accepts the publish
 * time either as text to tidy or as a number for CalendarUtil. When an item has no school name of
 * its own, convert uses the name given to the constructor. A click on the content opens
 * SchoolInfoDetailActivity only when that text is cut off on screen, and it is started with the
 * context passed to the constructor.
 */
package finn.zyxh.tqgz.smartschoolbadge.message.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import finn.zyxh.tqgz.smartschoolbadge.R;
import finn.zyxh.tqgz.smartschoolbadge.message.model.bean.SchoolInfo;
import finn.zyxh.tqgz.smartschoolbadge.message.ui.SchoolInfoDetailActivity;
import finn.zyxh.tqgz.smartschoolbadge.utils.CalendarUtil;

import java.util.List;

public class SchoolInfoAdapter extends BaseQuickAdapter<SchoolInfo,SchoolInfoAdapter.ViewHolder> {

    private Context context;
    /**
     * Fallback school name shown for items that carry none of their own.
     */
    private String mSchoolName = "";
    public SchoolInfoAdapter(int layoutResId, @Nullable List<SchoolInfo> data, Context con, String schoolName) {
        super(layoutResId, data);
        context = con;
        mSchoolName = schoolName;
    }

    /**
     * Empties the backing list in place. No notify call is made here, so the rows on screen change
     * only when the adapter is refreshed elsewhere.
     */
    public void clearData(){
        if (mData != null && mData.size() >0) {
            mData.clear();
        }
    }
    @Override
    protected void convert(final SchoolInfoAdapter.ViewHolder helper, final SchoolInfo item) {
        // An empty publish time leaves tvTime with whatever text the reused row already had.
        String t = item.getPublishTime();
        if(!TextUtils.isEmpty(t)){
            // A time containing ':' or '-' is treated as text: a value shaped like
            // yyyy-MM-ddTHH:mm:ss.SSS becomes yyyy-MM-dd HH:mm:ss once T is replaced and
            // everything from the first '.' is cut.
            if(t.contains(":")||t.contains("-")){
                String temp = t.replace("T", " ");
                int index = temp.indexOf(".");
                // index > 0 skips a '.' at the very start, so such a string is shown whole.
                if(index>0 && index<=temp.length()){
                    temp = temp.substring(0, index);
                }
                helper.tvTime.setText(temp);
            }
            else{
                // Any other value is parsed as a long and formatted by CalendarUtil with this
                // pattern. Non-numeric text makes Long.parseLong throw NumberFormatException.
                helper.tvTime.setText(CalendarUtil.getTime("yyyy-MM-dd HH:mm:ss", Long.parseLong(t)));
            }

        }
        // Title and content are always set, to "" when missing, so a reused row never keeps the
        // previous item's text.
        if(!TextUtils.isEmpty(item.getJobTitle())){
            helper.tvTitle.setText(item.getJobTitle());
        } else {
            helper.tvTitle.setText("");
        }
        if(!TextUtils.isEmpty(item.getPublishContent())){
            helper.tvAbstract.setText(item.getPublishContent());
        } else {
            helper.tvAbstract.setText("");
        }

        if (!TextUtils.isEmpty(item.getSchoolName())) {
            helper.tvSchoolname.setText(item.getSchoolName());
        } else {
            helper.tvSchoolname.setText(mSchoolName);
        }

        // A new listener is attached on every bind and replaces the one left on the reused view,
        // so it always refers to the current item.
        helper.tvAbstract.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The ellipsis count of the last line is above zero only when the content is
                // truncated, so a click on fully shown text does nothing.
                if(helper.tvAbstract.getLayout().getEllipsisCount(helper.tvAbstract.getLineCount()-1)>0) {
                    Intent intent = new Intent(context, SchoolInfoDetailActivity.class);
                    if (!TextUtils.isEmpty(item.getJobTitle())) {
                        intent.putExtra("title", item.getJobTitle());
                    }
                    if (!TextUtils.isEmpty(item.getPublishContent())) {
                        intent.putExtra("content", item.getPublishContent());
                    }
                    String t = item.getPublishTime();
                    if (!TextUtils.isEmpty(t)) {
                        String temp = t.replace("T", " ");
                        int index = temp.indexOf(".");
                        // Here index >= 0, so a '.' at position 0 cuts the time down to an empty
                        // string.
                        if (index >= 0) {
                            temp = temp.substring(0, index);
                        }
                        intent.putExtra("time", temp);
                    }

                    // Empty fields are left out of the intent, so the detail screen receives only
                    // the extras that exist.
                    context.startActivity(intent);
                }
            }
        });

    }


    protected class ViewHolder extends BaseViewHolder{
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_abstract)
        TextView tvAbstract;
        @BindView(R.id.tv_schoolname)
        TextView tvSchoolname;
        public ViewHolder(View view){
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
