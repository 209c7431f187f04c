// Stand-in for RxPermissions (library not served): reports each permission's current grant state
// (ContextCompat.checkSelfPermission) without showing the system prompt.
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

public class RxPermissions {

    private final Activity mActivity;

    public RxPermissions(Activity activity) {
        this.mActivity = activity;
    }

    public boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(mActivity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public Observable<Permission> requestEach(String... permissions) {
        return Observable.fromArray(permissions).map(new Function<String, Permission>() {
            @Override
            public Permission apply(String permission) {
                boolean granted = isGranted(permission);
                return new Permission(permission, granted,
                        !granted && ActivityCompat.shouldShowRequestPermissionRationale(mActivity, permission));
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
}
