/*
 * Shows the user agreement web page and, depending on the caller, a confirmation bar whose button
 * stores a true flag in shared preferences and then calls back(). onCreate inflates the layout and
 * binds the views with ButterKnife. initView sets the title and reads the "Type" extra to show or
 * hide the bar. initData loads the page, configures the WebView and stops link navigations inside
 * it.
 */
package finn.zyxh.tqgz.smartschoolbadge.me;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import finn.sunday.common.mvp.PresenterImpl;
import finn.zyxh.tqgz.smartschoolbadge.R;
import finn.zyxh.tqgz.smartschoolbadge.app.BKMVPActivity;
import finn.zyxh.tqgz.smartschoolbadge.storage.SharedPreferencesManager;

public class UserAgreementActivity extends BKMVPActivity {

    /**
     * No presenter is supplied; the screen's logic lives in its lifecycle methods and the click
     * handler.
     */
    @Override
    public PresenterImpl initPresenter(Context context) {
        return null;
    }


    @BindView(R.id.webview)
    WebView webview;
    WebSettings mWebSettings;
    @BindView(R.id.user_look_lin)
    LinearLayout userLookLin;
    /**
     * Defaults to 1, so the bar shows unless a caller passes a different value.
     */
    private int  Type =1;//1 显示确认栏
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_agreement);
        // Binding must follow setContentView so that the bound views can be found in the inflated
        // layout.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        super.initView();
        mTitleBar.setTitleText(getResources().getString(R.string.please_user_a));

        // A missing extra falls back to 1, which shows the bar; any other value, for example 0,
        // hides it with GONE, so it takes no space.
        Type =getIntent().getIntExtra("Type",1);

        if (Type==1){
            userLookLin.setVisibility(View.VISIBLE);
        }else {
            userLookLin.setVisibility(View.GONE);
        }



    }

    @Override
    protected void initData() {
        super.initData();

        webview.loadUrl("https://www.badgeapp.example/useragreement.html");

        mWebSettings = webview.getSettings();
        mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setSupportZoom(true);
        mWebSettings.setBuiltInZoomControls(true);
        mWebSettings.setUseWideViewPort(true);//将图片调整到适合webview的大小
        mWebSettings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小
        mWebSettings.setAppCacheEnabled(true);//缓存
        mWebSettings.setLoadsImagesAutomatically(true);
        mWebSettings.setMediaPlaybackRequiresUserGesture(false);



        // 拦截页面内的所有跳转
        webview.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return true;
            }
        });


    }


    @OnClick(R.id.user_look_in)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.user_look_in:
                //点击查看返回上级
                SharedPreferencesManager.putBoolean("uxer_xy", true);
                back();
                break;
        }
    }
}
