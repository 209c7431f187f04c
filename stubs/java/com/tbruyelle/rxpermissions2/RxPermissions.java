// Stand-in for RxPermissions (library not served): asks the system for the permissions not yet granted
// (through a headless fragment that receives the answer), then reports each permission's grant state.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.subjects.AsyncSubject;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the library, which defers to subscription, requestEach shows the system dialog as soon as
 * it is called. It ignores grantResults and rereads each permission's state with
 * checkSelfPermission once the answer arrives.
 */
public class RxPermissions {

    private static final String TAG = "RxPermissions";

    private final FragmentActivity mActivity;

    public RxPermissions(FragmentActivity activity) {
        this.mActivity = activity;
    }

    public boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(mActivity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public Observable<Permission> requestEach(final String... permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (!isGranted(permission)) {
                missing.add(permission);
            }
        }
        Observable<Object> answered = Observable.just(new Object());
        if (!missing.isEmpty()) {
            answered = asker().ask(missing.toArray(new String[0]));
        }
        return answered.flatMap(new Function<Object, Observable<Permission>>() {
            @Override
            public Observable<Permission> apply(Object answer) {
                return Observable.fromArray(permissions).map(new Function<String, Permission>() {
                    @Override
                    public Permission apply(String permission) {
                        boolean granted = isGranted(permission);
                        return new Permission(permission, granted,
                                !granted && ActivityCompat.shouldShowRequestPermissionRationale(mActivity, permission));
                    }
                });
            }
        });
    }

    public Observable<Boolean> request(String... permissions) {
        return requestEach(permissions).all(new Predicate<Permission>() {
            @Override
            public boolean test(Permission permission) {
                return permission.granted;
            }
        }).toObservable();
    }

    private Asker asker() {
        FragmentManager manager = mActivity.getSupportFragmentManager();
        Asker asker = (Asker) manager.findFragmentByTag(TAG);
        if (asker == null) {
            asker = new Asker();
            manager.beginTransaction().add(asker, TAG).commitNow();
        }
        return asker;
    }

    /** Sends the system's permission request and passes its answer on. */
    public static class Asker extends Fragment {
        private final List<AsyncSubject<Object>> pending = new ArrayList<>();

        Observable<Object> ask(String[] permissions) {
            AsyncSubject<Object> answer = AsyncSubject.create();
            pending.add(answer);
            requestPermissions(permissions, 42);
            return answer;
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            if (pending.isEmpty()) {
                return;
            }
            // The oldest pending request takes each answer, whatever permissions it asked for,
            // where the library matches results by permission name.
            AsyncSubject<Object> answer = pending.remove(0);
            answer.onNext(grantResults);
            answer.onComplete();
        }
    }
}
