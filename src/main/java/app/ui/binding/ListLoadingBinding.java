/*
 * Keeps four views of a list screen as final fields: the list, an extended floating action button,
 * a linear progress indicator and an empty-state text. The constructor receives them by position,
 * for example homeSendPost becomes bottomBar and tvEmpty becomes emptyText.
 */
package app.ui.binding;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class ListLoadingBinding {

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ExtendedFloatingActionButton bottomBar;

  @NonNull
  public final LinearProgressIndicator progressBar;

  @NonNull
  public final TextView emptyText;

  public ListLoadingBinding(@NonNull CoordinatorLayout rootView, @NonNull RecyclerView homeRecyclerView,
      @NonNull ExtendedFloatingActionButton homeSendPost,
      @NonNull FrameLayout homeSmartRefreshLayout,
                          @NonNull LinearProgressIndicator progress,@NonNull TextView tvEmpty) {
    this.recyclerView = homeRecyclerView;
    this.bottomBar = homeSendPost;
    this.progressBar = progress;
    this.emptyText = tvEmpty;
  }

}
