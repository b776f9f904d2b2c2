/*
 * Spreads a TagResponse over the home view model's three tag sections. Each of the first three
 * tags sets the primary, secondary or tertiary status and triggers loadTagProducts with its
 * position and the selected flag fixed at construction. Afterwards, up to three Slide objects
 * built from the same tags are published as tag images. A null or empty tag collection publishes
 * nothing.
 */
package home;

import app.model.Slide;
import app.model.Tag;
import app.model.TagResponse;
import app.shop.ui.ErrorObserver;

import java.util.ArrayList;
import java.util.Collection;

public final class TagsObserver extends ErrorObserver {
    public final HomeViewModel viewModel;
    public final boolean selected;

    @Override
    public void onNext(Object obj) {
        TagResponse tagResponse = (TagResponse) obj;
        try {
            Collection tags = tagResponse.getTags();
            if (!(tags == null || tags.isEmpty())) {
                // i is the tag's position; tags at position 3 or later match no branch and are
                // skipped.
                int i = 0;
                // The first three tags fill the three tag sections
                for (Object obj2 : tagResponse.getTags()) {
                    int i2 = i + 1;
                    Tag tag = (Tag) obj2;
                    if (!(i == 0)) {
                        if (!(i == 1)) {
                            if (i == 2) {
                                HomeViewModel homeViewModel = this.viewModel;
                                homeViewModel.getTertiaryStatus().setValue(tag);
                                homeViewModel.loadTagProducts(tag.getId(), i, this.selected);
                            }
                        } else {
                            HomeViewModel homeViewModel2 = this.viewModel;
                            homeViewModel2.getSecondaryStatus().setValue(tag);
                            homeViewModel2.loadTagProducts(tag.getId(), i, this.selected);
                        }
                    } else {
                        HomeViewModel homeViewModel3 = this.viewModel;
                        homeViewModel3.getPrimaryStatus().setValue(tag);
                        homeViewModel3.loadTagProducts(tag.getId(), i, this.selected);
                    }
                    i = i2;
                }
                // The side images of the first three tags head the tag sections; a tap on one
                // opens its tag's link like a slide.
                ArrayList<Slide> images = new ArrayList<>();
                for (Tag tag : tagResponse.getTags()) {
                    // The list size before adding gives each Slide its number 0, 1 or 2. Five
                    // tags, for example, still yield three slides.
                    if (images.size() < 3) images.add(new Slide(images.size(), tag.getSideimage(), tag.getLink(), tag.getTitle()));
                }
                this.viewModel.getTagImages().setValue(images);
            }
        } catch (Exception exc) {
            // An exception partway, such as one from a null tag, leaves the statuses already set
            // in place and publishes no tag images.
            exc.printStackTrace();
        }
    }

    public TagsObserver(HomeViewModel viewModel, boolean z, ta.a_2 compositeDisposable) {
        super(compositeDisposable);
        this.viewModel = viewModel;
        this.selected = z;
    }
}
