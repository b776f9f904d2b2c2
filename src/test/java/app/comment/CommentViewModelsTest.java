package app.comment;

import static org.junit.Assert.assertEquals;

import android.content.SharedPreferences;

import androidx.emoji2.text.l_2;

import app.model.Comment;

import network.ShopApi;

import org.junit.After;
import org.junit.Test;

import session.AppSession;
import shop.hyperonline.PreferencesDefinition;
import shop.hyperonline.ShopServerTest;
import user.UserLocalDataSource;

/** The add-comment and comment-list screens' view models against the stand-in server. */
public class CommentViewModelsTest extends ShopServerTest {

    @After
    public void logOut() {
        AppSession.token = null;
    }

    @Test
    public void aSentCommentIsListedWithTheProductsComments() {
        AppSession.token = "101";
        ShopApi api = api();
        SharedPreferences prefs = (SharedPreferences) new PreferencesDefinition(context()).build(null, null);
        UserLocalDataSource user = new UserLocalDataSource(prefs);
        user.saveFullName("Sara Ahmadi");
        AddCommentViewModel add = new AddCommentViewModel("4", api, user);
        add.commentText = "Fresh and cold, good value.";
        add.rating = 4;

        // What the send button does (ScreenClickHandler kind 7).
        String productId = (String) add.emailProperty.getValue(add, AddCommentViewModel.properties[0]);
        l_2.e(add.api.insertComment("new", AppSession.token, add.commentText, add.user.getFullName(), productId,
                String.valueOf(add.rating), "1.4.2")).subscribe(new CommentResultConsumer(add, add.disposables));
        await(() -> add.result.getValue() != null);
        assertEquals("Thank you, your comment was saved", add.result.getValue().take());

        CommentListViewModel list = new CommentListViewModel("4", api);
        await(() -> list.comments.getValue() != null);
        assertEquals(1, list.comments.getValue().size());
        Comment comment = list.comments.getValue().get(0);
        assertEquals("Sara Ahmadi 4 Fresh and cold, good value.", comment.getName() + " " + comment.getVote() + " " + comment.getText());
    }
}
