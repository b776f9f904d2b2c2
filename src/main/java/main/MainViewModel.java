package main;

import app.shop.ui.BaseViewModel;

/**
 * The main screen's view model; UiCallback kind 13 only clears its inherited loading flag.
 */
public class MainViewModel extends BaseViewModel {
}
