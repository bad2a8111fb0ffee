/*
 * Callback that receives a Boolean and starts a ScheduleLoadCoroutine in the ExportController's
 * scope. The coroutine is given the request, that Boolean and the fragment's parent
 * FragmentManager. Flag 0 passes coroutine variant 0, and any other flag passes variant 1.
 */
package unnamed;

import androidx.fragment.app.FragmentManager;

public final class FragmentLaunchAction implements ContentLambda3 {
    public final byte flag;
    public final ExportController sheet;
    public final ExportRequest target;
    public final androidx.fragment.app.m fragment;

    public FragmentLaunchAction(ExportController exportController, ExportRequest request, androidx.fragment.app.m fragment, byte b) {
        this.flag = b;
        this.sheet = exportController;
        this.target = request;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        // Apart from the variant byte, both branches do identical work.
        switch (flag) {
            case 0:
                boolean booleanValue = ((Boolean) value).booleanValue();
                // Android's getParentFragmentManager throws IllegalStateException if the fragment
                // is not attached, so this must run while it is attached.
                FragmentManager parentFragmentManager = fragment.getParentFragmentManager();
                // These getClass calls act as null checks and throw before the coroutine is built.
                parentFragmentManager.getClass();
                ExportController exportController = sheet;
                exportController.getClass();
                ExportRequest request = target;
                request.getClass();
                // launch returns without waiting, so invoke yields Unit while the scheduling work
                // continues in the controller's scope.
                Coroutines.launch(ComposeUtils.scopeOf(exportController), null, new ScheduleLoadCoroutine(exportController, request, booleanValue, parentFragmentManager, null, (byte) 0), 3);
                return Unit.INSTANCE;
            default:
                boolean booleanValue2 = ((Boolean) value).booleanValue();
                FragmentManager parentFragmentManager2 = fragment.getParentFragmentManager();
                parentFragmentManager2.getClass();
                ExportController exportController2 = sheet;
                exportController2.getClass();
                ExportRequest request2 = target;
                request2.getClass();
                Coroutines.launch(ComposeUtils.scopeOf(exportController2), null, new ScheduleLoadCoroutine(exportController2, request2, booleanValue2, parentFragmentManager2, null, (byte) 1), 3);
                return Unit.INSTANCE;
        }
    }
}
