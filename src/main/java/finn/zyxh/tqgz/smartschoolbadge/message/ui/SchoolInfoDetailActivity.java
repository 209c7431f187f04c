/*
 * Shows a title, body text and time passed as Intent extras ("title", "content", "time") on a
 * detail screen; it makes no requests.
 */
package finn.zyxh.tqgz.smartschoolbadge.message.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import finn.sunday.common.mvp.PresenterImpl;
import finn.zyxh.tqgz.smartschoolbadge.R;
import finn.zyxh.tqgz.smartschoolbadge.app.BKMVPActivity;

public class SchoolInfoDetailActivity extends BKMVPActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_infocontent)
    TextView tvInfocontent;

    @BindView(R.id.tv_infotime)
    TextView tvTime;

    private String mTitle;
    private String mContent;
    private String mTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_schoolinfo_detail);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        super.initView();
        mTitleBar.setTitleText(getResources().getString(R.string.infodetail));

        mTitle = getIntent().getStringExtra("title");
        mContent = getIntent().getStringExtra("content");
        mTime = getIntent().getStringExtra("time");

        // Each view is set only when its extra is non-empty, so a missing or empty extra leaves
        // the layout's own text.
        if (!TextUtils.isEmpty(mTitle)) {
            tvTitle.setText(mTitle);
        }
        if (!TextUtils.isEmpty(mContent)) {
            tvInfocontent.setText(mContent);
        }
        if (!TextUtils.isEmpty(mTime)) {
            tvTime.setText(mTime);
        }
    }

    /**
     * Returns null, so this screen has no presenter.
     */
    @Override
    public PresenterImpl initPresenter(Context mContext) {
        return null;
    }
}
