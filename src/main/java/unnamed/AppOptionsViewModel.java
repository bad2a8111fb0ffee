package unnamed;

import androidx.lifecycle.ViewModel;

/**
 * The view model behind AppOptionsActions (created on first getViewModel()); no member of it is
 * called by the files yet.
 */
public final class AppOptionsViewModel extends ViewModel {
}
