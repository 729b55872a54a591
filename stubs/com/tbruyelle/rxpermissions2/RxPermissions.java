package com.tbruyelle.rxpermissions2;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * Stand-in for RxPermissions (com.github.tbruyelle:rxpermissions, not served by any registry
 * here), small, over Android's own permission calls. request(...) answers true at once when
 * ContextCompat.checkSelfPermission grants them all. Otherwise it asks Android for the missing ones
 * (through a headless fragment, so the reply comes back here) and, when the user has answered,
 * emits whether all are granted then. Answering only after the reply keeps a caller that asks
 * again on false from looping without end.
 */
public class RxPermissions {

    private static final String TAG = "RxPermissionsStandIn";
    private static final int REQUEST_CODE = 42;

    private final FragmentActivity activity;

    public RxPermissions(@NonNull FragmentActivity activity) {
        this.activity = activity;
    }

    public Observable<Boolean> request(final String... permissions) {
        if (allGranted(activity, permissions)) {
            return Observable.just(true);
        }
        RequestFragment fragment = new RequestFragment();
        fragment.answer = PublishSubject.create();
        fragment.permissions = permissions;
        activity.getSupportFragmentManager().beginTransaction()
                .add(fragment, TAG).commitNowAllowingStateLoss();
        fragment.requestPermissions(permissions, REQUEST_CODE);
        return fragment.answer;
    }

    static boolean allGranted(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** Receives the permission reply and passes the grant state on, then removes itself. */
    public static class RequestFragment extends Fragment {
        PublishSubject<Boolean> answer;
        /** The permissions asked for; the reply's own array is empty if the request was interrupted. */
        String[] permissions;

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            if (requestCode != REQUEST_CODE || answer == null) {
                return;
            }
            answer.onNext(allGranted(requireContext(), this.permissions));
            answer.onComplete();
            answer = null;
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
