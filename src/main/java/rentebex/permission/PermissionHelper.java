/*
 * Walks the models' permissions that aren't granted yet, in list order, and shows an Alert for
 * each one before asking the system. A static field remembers the helper that waits for an answer.
 * That lets onPermissionsResult, which gets only a request code, drop the head of that helper's
 * queue and go on. Cancelling an alert skips its permission. When the queue is empty, the listener
 * gets onAfterApplyAllPermission.
 */
package rentebex.permission;

import android.app.Activity;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

import rentebex.dialog.Alert;
import rentebex.events.AlertListener;

/**
 * Asks for the missing permissions one after another, each after an Alert that explains it. The
 * system's answer comes back through onPermissionsResult.
 */
public class PermissionHelper {
    public interface OnApplyPermissionListener {
        void onAfterApplyAllPermission();
    }

    /** The helper whose request waits for the system's answer. */
    private static PermissionHelper asking;

    private final Activity activity;

    private final List<PermissionModel> models;

    /**
     * The permissions still to handle; the head is the one being explained or asked for.
     */
    private final ArrayList<PermissionModel> waiting = new ArrayList<PermissionModel>();

    private OnApplyPermissionListener listener;

    public PermissionHelper(Activity activity, List<PermissionModel> models) {
        this.activity = activity;
        this.models = models;
    }

    public void setOnApplyPermissionListener(OnApplyPermissionListener listener) {
        this.listener = listener;
    }

    private boolean isGranted(PermissionModel model) {
        return activity.checkSelfPermission(model.permission) == PackageManager.PERMISSION_GRANTED;
    }

    public boolean isAllRequestedPermissionGranted() {
        for (PermissionModel model : models) {
            if (!isGranted(model)) {
                return false;
            }
        }
        return true;
    }

    public void applyPermissionsByTips() {
        // Cleared, so a second call starts from the current grants and not from leftovers.
        waiting.clear();
        for (PermissionModel model : models) {
            if (!isGranted(model)) {
                waiting.add(model);
            }
        }
        // When everything is already granted, the queue is empty and the listener is called at
        // once.
        applyNext();
    }

    private void applyNext() {
        if (waiting.isEmpty()) {
            // Cleared so that a late result no longer reaches a helper that has finished.
            asking = null;
            if (listener != null) {
                listener.onAfterApplyAllPermission();
            }
            return;
        }
        final PermissionModel model = waiting.get(0);
        new Alert(model.name, model.explain, new AlertListener() {
            @Override
            public Boolean onOk(Alert alert) {
                // Set before the request, so the system's answer can find this helper.
                asking = PermissionHelper.this;
                activity.requestPermissions(new String[] {model.permission}, model.requestCode);
                return true;
            }

            @Override
            public Boolean onCannel(Alert alert) {
                // Not asked: counts as answered.
                waiting.remove(model);
                applyNext();
                return true;
            }
        });
    }

    /**
     * The system answered a permission request; the helper that asked goes on with the next one.
     */
    public static void onPermissionsResult(int requestCode) {
        PermissionHelper helper = asking;
        // Only a code that matches the head's request code is taken; for example, code 3 answers a
        // head with requestCode 3. The grant itself isn't checked, so a refusal moves on as well.
        if (helper != null && !helper.waiting.isEmpty() && helper.waiting.get(0).requestCode == requestCode) {
            helper.waiting.remove(0);
            helper.applyNext();
        }
    }
}
