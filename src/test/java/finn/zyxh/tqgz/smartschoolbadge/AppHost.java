package finn.zyxh.tqgz.smartschoolbadge;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;
import android.content.Context;
import android.hardware.Camera;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSurfaceView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import finn.sunday.common.widget.LoadingDialog;
import finn.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import backend.BackendServer;
import finn.zyxh.tqgz.smartschoolbadge.app.SSApplication;
import finn.zyxh.tqgz.smartschoolbadge.storage.SharedPreferencesManager;

/**
 * Does the host's part for the app under Robolectric, as Android would: the replacement backend on
 * loopback, the app's base-URL setting pointed at it, the manifest's launcher started, every activity the
 * app starts followed (with results handed back), and the screen read out. Used by AppConsole and the tests.
 */
public class AppHost {
    private static BackendServer server;

    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final List<Integer> requestCodes = new ArrayList<>();
    private int toastsShown;

    public AppHost() {
        newProcess();
    }

    /**
     * Each start of the app on a phone is a new process: the app's own statics begin again (the sandbox's
     * class loader is shared by the tests of one JVM, and the Application is new for each test).
     */
    private static void newProcess() {
        String[][] statics = {
                {"common.model.UserHelper", "INSTANCE", "mUser", "mAccountHelper"},
                {"common.model.AccountHelper", "INSTANCE", "mAccount"},
                {"common.model.DeviceHelper", "INSTANCE"},
                {"tools.ToolsSharedPrefer", "sp"},
                {"push.TagAliasOperatorHelper", "instance"},
                {"media.MusicControl", "musicControl"},
                {"db.MyDataBase", "myDisplacementBase", "databaseHelper"},
                {"appupload.updata.AppUpdater", "instance"},
                {"me.ui.fragment.SelectedFragment", "mSelectInfos"},
        };
        try {
            for (String[] c : statics) {
                Class<?> cls = Class.forName("finn.zyxh.tqgz.smartschoolbadge." + c[0]);
                for (int i = 1; i < c.length; i++) {
                    ReflectionHelpers.setStaticField(cls, c[i], null);
                }
            }
            ReflectionHelpers.setStaticField(Class.forName("org.litepal.crud.DataSupport"), "sHelper", null);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        ReflectionHelpers.setStaticField(SharedPreferencesManager.class, "sharedPreferences", SSApplication.getPreferences());
    }

    /** Starts the backend once per JVM and points the app's setting at it. */
    public static BackendServer backend() {
        if (server == null) {
            server = BackendServer.start(Integer.getInteger("backend.port", 0));
            System.setProperty("ssb.baseUrl", server.baseUrl());
        }
        return server;
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Boots the manifest's MAIN/LAUNCHER activity. */
    public AppHost launch() {
        Intent intent = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        return start(intent);
    }

    /** Starts one activity by intent, as the launcher or a test would. */
    public AppHost start(Intent intent) {
        backend();
        try {
            // the person allows what the app asks for
            shadowOf(app()).grantPermissions(app().getPackageManager().getPackageInfo(app().getPackageName(),
                    android.content.pm.PackageManager.GET_PERMISSIONS).requestedPermissions);
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        push(intent, -1);
        frames();
        return this;
    }

    /** A third of a second of screen frames: timers due, scrolls and animations run on, views drawn. */
    public void frames() {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            draw();
            settle();
        }
    }

    private Bitmap frame;

    private void draw() {
        View root = window();
        if (root == null || root.getWidth() <= 0 || root.getHeight() <= 0) {
            return;
        }
        if (frame == null || frame.getWidth() != root.getWidth() || frame.getHeight() != root.getHeight()) {
            frame = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        }
        root.draw(new Canvas(frame));
    }

    private void push(Intent intent, int requestCode) {
        try {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            if (!stack.isEmpty()) {
                top().pause().stop();
            }
            stack.add(Robolectric.buildActivity(cls, intent).setup().visible());
            requestCodes.add(requestCode);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private ActivityController<? extends Activity> top() {
        return stack.get(stack.size() - 1);
    }

    public Activity activity() {
        return stack.isEmpty() ? null : top().get();
    }

    /** Runs the main looper until nothing is due, following started and finished activities. */
    public void settle() {
        for (int round = 0; round < 50; round++) {
            shadowOf(Looper.getMainLooper()).idle();
            ShadowActivity.IntentForResult next = shadowOf(app()).getNextStartedActivityForResult();
            if (next != null) {
                shadowOf(app()).getNextStartedActivity();
                if (next.intent.resolveActivity(app().getPackageManager()) != null
                        && next.intent.resolveActivity(app().getPackageManager()).getPackageName().equals(app().getPackageName())) {
                    next.intent.setComponent(next.intent.resolveActivity(app().getPackageManager()));
                    push(next.intent, next.requestCode);
                } else {
                    System.out.println("(the app asked for another app: " + next.intent + ")");
                    outside = next.intent;
                    outsideActions.add(next.intent.getAction());
                }
                continue;
            }
            for (int i = stack.size() - 2; i >= 0; i--) {
                if (stack.get(i).get().isFinishing()) { // finished under the one on top
                    stack.remove(i).destroy();
                    requestCodes.remove(i);
                }
            }
            if (!stack.isEmpty() && activity().isFinishing()) {
                ActivityController<? extends Activity> done = stack.remove(stack.size() - 1);
                int requestCode = requestCodes.remove(requestCodes.size() - 1);
                done.pause().stop().destroy();
                if (!stack.isEmpty()) {
                    if (requestCode >= 0) {
                        shadowOf(activity()).callOnActivityResult(requestCode,
                                shadowOf(done.get()).getResultCode(), shadowOf(done.get()).getResultIntent());
                    }
                    top().restart().start().resume();
                }
                continue;
            }
            return;
        }
    }

    /** Lets the app's timers and the network answers have their time. */
    public void waitMs(long ms) {
        for (long done = 0; done < ms; done += 20) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            draw();
            settle();
        }
    }

    /** Waits (main looper running) until the condition holds, at most ten seconds. */
    public static boolean await(java.util.function.BooleanSupplier condition) {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        return condition.getAsBoolean();
    }

    /** Lets the app run (as waitMs) until the condition holds, at most ten seconds. */
    public boolean waitFor(java.util.function.BooleanSupplier condition) {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            waitMs(20);
        }
        return condition.getAsBoolean();
    }

    /** The window on top: a showing dialog or popup, else the current activity. */
    public View window() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            return dialog.getWindow().getDecorView();
        }
        PopupWindow popup = shadowOf(app()).getLatestPopupWindow();
        if (popup != null && popup.isShowing()) {
            return popup.getContentView();
        }
        return activity() == null ? null : activity().getWindow().getDecorView();
    }

    public String windowName() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            return "dialog " + dialog.getClass().getName() + " over " + activity().getClass().getSimpleName();
        }
        PopupWindow popup = shadowOf(app()).getLatestPopupWindow();
        if (popup != null && popup.isShowing()) {
            return "popup over " + activity().getClass().getSimpleName();
        }
        return activity() == null ? "(no activity)" : activity().getClass().getName();
    }

    /** The visible views with an id or a text: id, class, text, and whether disabled or checked. */
    public String screen() {
        StringBuilder out = new StringBuilder();
        List<Toast> toasts = shadowOf(app()).getShownToasts();
        for (; toastsShown < toasts.size(); toastsShown++) {
            View view = toasts.get(toastsShown).getView();
            TextView text = view == null ? null : (TextView) view.findViewById(android.R.id.message);
            out.append("toast: ").append(text != null ? text.getText()
                    : (String) ReflectionHelpers.getField(shadowOf(toasts.get(toastsShown)), "text")).append('\n');
        }
        out.append("=== ").append(windowName()).append('\n');
        View root = window();
        if (root != null) {
            dump(root, out, "");
        }
        List<View> maps = new ArrayList<>();
        collectType(root, com.amap.api.maps.MapView.class, maps);
        for (View map : maps) {   // what the map would draw: its renderer draws nothing here
            Object delegate = fieldOfType(((com.amap.api.maps.MapView) map).getMap(), com.autonavi.amap.mapcore.interfaces.IAMap.class);
            Object layer = fieldOfType(delegate, com.amap.api.maps.interfaces.IGlOverlayLayer.class);
            for (Object overlay : ((java.util.Map<?, ?>) fieldOfType(layer, java.util.Map.class)).values()) {
                if (onScreen(map) && overlay instanceof com.amap.api.maps.model.Marker && ((com.amap.api.maps.model.Marker) overlay).isVisible()) {
                    com.amap.api.maps.model.Marker marker = (com.amap.api.maps.model.Marker) overlay;
                    out.append("  marker ").append(marker.getPosition().latitude).append(',').append(marker.getPosition().longitude);
                    for (String text : new String[]{marker.getTitle(), marker.getSnippet()}) {
                        out.append(text == null ? "" : " \"" + text.replace('\n', ' ') + "\"");
                    }
                    out.append('\n');
                }
            }
        }
        if (swipeMenu != null) {
            for (finn.yanzhenjie.recyclerview.swipe.SwipeMenuItem item : swipeMenu.getMenuItems()) {
                out.append("  menu_item \"").append(item.getText()).append("\" (row ").append(swipedRow + 1).append(")\n");
            }
        }
        return out.toString();
    }

    /** On screen: shown, and not outside the window (e.g. a ViewPager's other pages). */
    private static boolean onScreen(View v) {
        return v.getVisibility() == View.VISIBLE && v.getGlobalVisibleRect(new Rect());
    }

    private void dump(View v, StringBuilder out, String indent) {
        if (!onScreen(v)) {
            return;
        }
        String id = idName(v);
        CharSequence text = v instanceof TextView ? ((TextView) v).getText() : null;
        if (id != null || (text != null && text.length() > 0)) {
            out.append(indent).append(id == null ? "-" : id).append(' ').append(v.getClass().getSimpleName());
            if (text != null && text.length() > 0) {
                out.append(" \"").append(text.toString().replace('\n', ' ')).append('"');
            }
            if (!v.isEnabled()) {
                out.append(" [disabled]");
            }
            if (v instanceof Checkable && ((Checkable) v).isChecked()) {
                out.append(" [checked]");
            }
            out.append('\n');
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                dump(g.getChildAt(i), out, indent + "  ");
            }
        }
    }

    private static String idName(View v) {
        if (v.getId() == View.NO_ID || v.getId() == 0) {
            return null;
        }
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** A person waits for the app's loading dialog to close before touching the screen (at most ten seconds). */
    private void untilLoaded() {
        waitFor(() -> !(ShadowDialog.getLatestDialog() instanceof LoadingDialog) || !ShadowDialog.getLatestDialog().isShowing());
    }

    /** The n-th (from 1) visible view with that id name in the window on top. */
    public View find(String idName, int n) {
        untilLoaded();
        List<View> found = new ArrayList<>();
        collect(window(), idName, found);
        if (found.size() < n) {
            throw new IllegalArgumentException("no view #" + n + " with id " + idName + " on " + windowName());
        }
        return found.get(n - 1);
    }

    /** Which (from 1) of the views with that id shows that text. */
    public int indexOf(String idName, String text) {
        untilLoaded();
        List<View> found = new ArrayList<>();
        collect(window(), idName, found);
        for (int i = 0; i < found.size(); i++) {
            if (text.contentEquals(((TextView) found.get(i)).getText())) {
                return i + 1;
            }
        }
        throw new IllegalArgumentException("no " + idName + " shows " + text + " on " + windowName());
    }

    private void collect(View v, String idName, List<View> found) {
        if (v == null || !onScreen(v)) {
            return;
        }
        if (idName.equals(idName(v))) {
            found.add(v);
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), idName, found);
            }
        }
    }

    /** A push from the school's server through the push service's stand-in, as the push SDK delivers it. */
    public void push(String message, String extrasJson) {
        cn.jpush.android.api.JPushInterface.deliverMessage(app(), "", message, extrasJson);
        frames();
    }

    /** A finger on the map at that place: the screen's map click listener hears it (the map draws nothing here). */
    public void tap(double latitude, double longitude) {
        ((com.amap.api.maps.AMap.OnMapClickListener) activity()).onMapClick(new com.amap.api.maps.model.LatLng(latitude, longitude));
        frames();
    }

    /** The phone moves there: its location service reports that fix from now on (Amap's location stand-in). */
    public void gps(double latitude, double longitude) {
        amap.ShadowAMapLocationClient.moveTo(latitude, longitude);
        frames();
    }

    /** Clicks the view, or the nearest clickable view around it (a list row). */
    public void click(String idName, int n) {
        if (swipeMenu != null && idName.equals("menu_item")) {   // a button of the row's open swipe menu
            swipeMenu = null;
            swiped.clickMenuItem(swipedRow, SwipeMenuRecyclerView.RIGHT_DIRECTION, n - 1);
            frames();
            return;
        }
        swipeMenu = null;   // a finger elsewhere closes the swipe menu
        View v = find(idName, n);
        while (!v.hasOnClickListeners() && !v.isClickable() && v.getParent() instanceof View) {
            if (v.getParent() instanceof android.widget.AdapterView) {   // a list row: the list's item click
                android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) v.getParent();
                int position = list.getPositionForView(v);
                list.performItemClick(v, position, list.getItemIdAtPosition(position));
                frames();
                return;
            }
            v = (View) v.getParent();
        }
        if (v.isEnabled()) { // a finger on a greyed-out control does nothing
            v.performClick();
        }
        frames();
    }

    private Intent outside;

    /** The actions of the requests the app made to other apps, in order. */
    public final List<String> outsideActions = new ArrayList<>();

    /** Answers the last request the app made to another app (gallery, camera) as that app would. */
    public void answerOutside(Intent result) {
        shadowOf(activity()).receiveResult(outside, Activity.RESULT_OK, result);
        frames();
    }

    public void type(String idName, String text) {
        ((TextView) find(idName, 1)).setText(text);
        frames();
    }

    public void back() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        PopupWindow popup = shadowOf(app()).getLatestPopupWindow();
        if (dialog != null && dialog.isShowing()) {
            dialog.onBackPressed();
        } else if (popup != null && popup.isShowing()) {
            popup.dismiss();
        } else {   // the back key as the activity receives it (an onKeyDown override comes first)
            activity().dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
            activity().dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK));
        }
        frames();
    }

    private SwipeMenuRecyclerView swiped;
    private int swipedRow;
    private finn.yanzhenjie.recyclerview.swipe.SwipeMenu swipeMenu;

    /**
     * A finger swipes the n-th row (from 1) of the list to the left: its menu opens (click menu_item K).
     * A list with no swipe menu is scrolled by the finger until its n-th item rests in the middle.
     */
    public void swipe(String idName, int n) {
        View list = find(idName, 1);
        if (!(list instanceof SwipeMenuRecyclerView)) {
            scrollToMiddle((RecyclerView) list, n - 1);
            return;
        }
        swiped = (SwipeMenuRecyclerView) list;
        swipedRow = n - 1;
        swipeMenu = swiped.openMenu(swipedRow, SwipeMenuRecyclerView.RIGHT_DIRECTION);
        if (swipeMenu == null) {
            throw new IllegalArgumentException("row " + n + " of " + idName + " has no swipe menu");
        }
        frames();
    }

    /** Drags the list sideways, without a fling, until the item's centre is in its middle; the list's own scroll handling runs. */
    private void scrollToMiddle(RecyclerView list, int position) {
        int slop = android.view.ViewConfiguration.get(list.getContext()).getScaledTouchSlop();
        for (int i = 0; i < 20; i++) {
            View item = list.getLayoutManager().findViewByPosition(position);
            int d = item != null ? (item.getLeft() + item.getRight() - list.getWidth()) / 2   // its centre from the middle
                    : (position < list.getChildAdapterPosition(list.getChildAt(0)) ? -1 : 1) * list.getWidth() / 2;
            if (item != null && Math.abs(d) < 2) {
                return;
            }
            // past the touch slop the list takes the finger over; from there it follows the finger by d, and stops
            float x = list.getWidth() / 2f, y = list.getHeight() / 2f, taken = x - Math.signum(d) * (slop + 1);
            long t = android.os.SystemClock.uptimeMillis();
            list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, taken, y, 0));
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, taken - d, y, 0));
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_MOVE, taken - d, y, 0));   // the finger rests: no fling
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + 1100, MotionEvent.ACTION_UP, taken - d, y, 0));
            frames();
        }
    }

    /** A finger turns the wheel picker to its n-th item (from 1): a drag over as many rows, which its listener hears. */
    public void wheel(String idName, int n) {
        View wheel = find(idName, 1);
        int rows = n - 1 - (int) ReflectionHelpers.getField(wheel, "mSelected");
        float x = wheel.getWidth() / 2f, y = wheel.getHeight() / 2f;
        float dy = -rows * (float) ReflectionHelpers.getField(wheel, "mRowHeight");
        long t = android.os.SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, x, y + dy, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x, y + dy, 0));
        frames();
    }

    /** The pull-to-refresh layout of the list with that id (or the layout itself). */
    private BGARefreshLayout refreshLayout(String idName) {
        for (Object v = find(idName, 1); v instanceof View; v = ((View) v).getParent()) {
            if (v instanceof BGARefreshLayout) {
                return (BGARefreshLayout) v;
            }
        }
        throw new IllegalArgumentException(idName + " can't be pulled on " + windowName());
    }

    /** Pulls the list down: the layout refreshes through its delegate. */
    public void pull(String idName) {
        refreshLayout(idName).beginRefreshing();
        frames();
    }

    /** Scrolls the list to its end: the layout loads more through its delegate. */
    public void end(String idName) {
        BGARefreshLayout layout = refreshLayout(idName);
        View list = find(idName, 1);
        if (list instanceof RecyclerView && ((RecyclerView) list).getAdapter() != null) {
            ((RecyclerView) list).scrollToPosition(((RecyclerView) list).getAdapter().getItemCount() - 1);
        }
        layout.beginLoadingMore();
        frames();
    }

    /** The camera shows the scanner a QR code holding the text: the preview surface is made and the frame reaches the app's preview callback. */
    public void qr(String text) throws Exception {
        List<View> previews = new ArrayList<>();
        collectType(window(), SurfaceView.class, previews);
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf((SurfaceView) previews.get(0)).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : new ArrayList<>(holder.getCallbacks())) {
            callback.surfaceCreated(holder);
        }
        Camera camera = (Camera) fieldOfType(activity(), Camera.class);   // the camera the screen opened
        Camera.Size size = camera.getParameters().getPreviewSize();
        com.google.zxing.common.BitMatrix code = new com.google.zxing.qrcode.QRCodeWriter()
                .encode(text, com.google.zxing.BarcodeFormat.QR_CODE, size.width, size.height);
        byte[] frame = new byte[size.width * size.height * 3 / 2];   // NV21: the luminance plane, then grey chroma
        java.util.Arrays.fill(frame, (byte) 128);
        for (int y = 0; y < size.height; y++) {
            for (int x = 0; x < size.width; x++) {
                frame[y * size.width + x] = (byte) (code.get(x, y) ? 0 : 255);
            }
        }
        shadowOf(camera).invokePreviewCallback(frame);
        frames();
    }

    /** The first field of the object (its class's own, then its superclasses') that holds that type. */
    private static Object fieldOfType(Object object, Class<?> type) {
        for (Class<?> c = object.getClass(); c != null; c = c.getSuperclass()) {
            for (java.lang.reflect.Field f : c.getDeclaredFields()) {
                if (type.isAssignableFrom(f.getType())) {
                    f.setAccessible(true);
                    try {
                        return f.get(object);
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
        throw new IllegalStateException("no " + type.getSimpleName() + " in " + object.getClass());
    }

    private static void collectType(View v, Class<?> type, List<View> found) {
        if (type.isInstance(v)) {
            found.add(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collectType(((ViewGroup) v).getChildAt(i), type, found);
            }
        }
    }

    /** A Wi-Fi network comes within the phone's reach: it is among the phone's Wi-Fi scan results. */
    public void wifi(String ssid, String bssid) {
        WifiManager wifi = (WifiManager) app().getSystemService(Context.WIFI_SERVICE);
        List<ScanResult> results = new ArrayList<>();
        if (wifi.getScanResults() != null) {
            results.addAll(wifi.getScanResults());
        }
        ScanResult network = new ScanResult();
        network.SSID = ssid;
        network.BSSID = bssid;
        results.add(network);
        shadowOf(wifi).setScanResults(results);
    }

    /** The app started again as a new process from the launcher: what it stored (preferences, database) stays. */
    public AppHost restart() {
        top().pause().stop();   // the one on top is running; those under it are stopped already
        while (!stack.isEmpty()) {
            stack.remove(stack.size() - 1).destroy();
        }
        requestCodes.clear();
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        newProcess();
        return launch();
    }

    /** Draws the window on top into a PNG (needs -Drobolectric.graphicsMode=NATIVE to show pixels). */
    public void shot(File file) throws Exception {
        View root = window();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        try (FileOutputStream os = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
    }
}
