// Stand-in for the maker's transferee full-screen image viewer (library not served): keeps the
// configuration it is given; show() opens no viewer (the remote image isn't loaded here).
package finn.hitomi.tilibrary.transfer;

import android.content.Context;

public class Transferee {

    private final Context mContext;
    private TransferConfig mConfig;
    private boolean mShown;

    private Transferee(Context context) {
        this.mContext = context;
    }

    public static Transferee getDefault(Context context) {
        return new Transferee(context);
    }

    public Transferee apply(TransferConfig config) {
        this.mConfig = config;
        return this;
    }

    public void show() {
        mShown = mConfig != null;
    }

    public boolean isShown() {
        return mShown;
    }

    public TransferConfig getConfig() {
        return mConfig;
    }
}
