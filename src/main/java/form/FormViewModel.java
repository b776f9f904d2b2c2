package form;

import app.shop.ui.BaseViewModel;

/**
 * A form screen's view model; EventDispatcher kind 15 only clears its inherited loading flag.
 */
public class FormViewModel extends BaseViewModel {
}
