/*
 * Checks the app's custom views and dialogs under Robolectric, each hosted in a bare activity that
 * applies the app theme. Views are built in code from attribute sets assembled by Robolectric
 * rather than from layout files. Dialogs are shown through the activity's fragment manager, and
 * the main looper is then drained so transactions and clicks take effect before each assertion.
 * Java lambdas passed as Kotlin function types return Unit.INSTANCE. Results are captured in
 * one-element arrays because a Java lambda can only read effectively final locals.
 */
package br.com.galtalix.lapp.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.Parcelable;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat;

import br.com.galtalix.lapp.R;
import br.com.galtalix.lapp.components.error.PageError;

import java.util.Arrays;

import kotlin.Pair;
import kotlin.Unit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The app's own views, inflated under the app's theme. */
@RunWith(RobolectricTestRunner.class)
public class ComponentsTest {
    /**
     * Recreated by createActivity before every test.
     */
    private AppCompatActivity activity;

    @Before
    public void createActivity() {
        // setupActivity takes the activity to the resumed state, so fragments can be shown on it
        // at once.
        activity = Robolectric.setupActivity(Themed.class);
    }

    /** An activity under the app's theme to host the views and dialogs. */
    public static class Themed extends AppCompatActivity {
        @Override
        protected void onCreate(android.os.Bundle savedInstanceState) {
            // The theme must be set before super.onCreate so that AppCompat and the custom views
            // resolve their attributes against it.
            setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
            // An empty FrameLayout gives android.R.id.content a parent for the views that tests
            // add.
            setContentView(new FrameLayout(this));
        }
    }

    /**
     * Runs every task queued on the main looper, which is how dialog transactions and click
     * effects complete in these tests.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Builds an AppAlertDialog with fixed content, a one-space fourth argument and a positive
     * action that sets ran[0], then returns the dialog's view once it is shown.
     */
    private View showAlert(String title, String positive, Integer icon, boolean[] ran) {
        AppAlertDialog dialog = new AppAlertDialog(title, "<b>Atenção</b> ao prazo", positive, " ", "Depois",
                () -> { ran[0] = true; return Unit.INSTANCE; }, null, null, icon);
        // The tag is null; the test reaches the dialog through its view, not by tag.
        dialog.show(activity.getSupportFragmentManager(), null);
        idle();
        // requireView only works after idle has let the show transaction create the view.
        return dialog.requireView();
    }

    @Test
    public void appAlertDialogShowsItsPartsAndEachButtonActsAndDismisses() {
        boolean[] ran = {false};
        // An icon is passed here, so image_icon is expected to be visible; the call below passes
        // null and expects it gone.
        View view = showAlert("Aviso", "Confirmar", R.drawable.ic_gas, ran);
        assertEquals("Aviso", ((TextView) view.findViewById(R.id.title_txt)).getText().toString());
        CharSequence content = ((TextView) view.findViewById(R.id.content_txt)).getText();
        // The content's bold markup is parsed, so the tags vanish from the text and leave exactly
        // one StyleSpan.
        assertEquals("Atenção ao prazo", content.toString());
        assertEquals(1, ((Spanned) content).getSpans(0, content.length(), StyleSpan.class).length);
        assertEquals(View.GONE, view.findViewById(R.id.dialog_negative).getVisibility());
        assertEquals(View.VISIBLE, view.findViewById(R.id.image_icon).getVisibility());
        // The positive click must both run the action and dismiss the dialog; after idle, the
        // empty fragment list confirms the dismissal.
        view.findViewById(R.id.dialog_positive).performClick();
        idle();
        assertTrue(ran[0]);
        assertTrue(activity.getSupportFragmentManager().getFragments().isEmpty());

        // An empty title and a null icon are expected to hide both the title view and the icon.
        View untitled = showAlert("", "Confirmar", null, new boolean[1]);
        assertEquals(View.GONE, untitled.findViewById(R.id.title_txt).getVisibility());
        assertEquals(View.GONE, untitled.findViewById(R.id.image_icon).getVisibility());
        // A click on dialog_natural is also expected to dismiss the dialog.
        untitled.findViewById(R.id.dialog_natural).performClick();
        idle();
        assertTrue(activity.getSupportFragmentManager().getFragments().isEmpty());
    }

    @Test
    public void loadingButtonClearsItsTextWhileInProgressAndKeepsTheFlag() {
        // Attribute values are given as resource strings and parsed as the XML inflater would
        // parse them; the text comes from the plain android attribute.
        LoadingButton button = new LoadingButton(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.dotDrawable, "@drawable/ic_petroleo")
                .addAttribute(R.attr.dotSize, "8dp")
                .addAttribute(R.attr.dotColor, "#ffffff")
                .addAttribute(android.R.attr.text, "Enviar")
                .build());
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(button);
        // In progress the text is cleared, so "Enviar" becomes ""; setting it back to false
        // restores "Enviar".
        button.setInProgress(true);
        assertEquals("", button.getText().toString());
        // The saved state carries the in-progress flag, read back through getStateToSave.
        Parcelable saved = button.onSaveInstanceState();
        assertTrue(((LoadingButton.SavedState) saved).getStateToSave());
        button.setInProgress(false);
        assertEquals("Enviar", button.getText().toString());
    }

    @Test
    public void loadingCardHoldsTheDotsAnimation() {
        // With lc_paddingAndGravity true, an lc_margin of 10px is expected to show up as 10 pixels
        // of top padding plus a background; the plain card below has no attributes and expects
        // padding 0 and no background.
        LoadingCard card = new LoadingCard(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.lc_paddingAndGravity, "true")
                .addAttribute(R.attr.lc_margin, "10px")
                .build());
        // The card's single child is an ImageView holding the animated dots drawable.
        assertEquals(1, card.getChildCount());
        assertTrue(((ImageView) card.getChildAt(0)).getDrawable() instanceof AnimatedVectorDrawableCompat);
        assertEquals(10, card.getPaddingTop());
        assertNotNull(card.getBackground());

        LoadingCard plain = new LoadingCard(activity, Robolectric.buildAttributeSet().build());
        assertEquals(0, plain.getPaddingTop());
        assertNull(plain.getBackground());
    }

    @Test
    public void messageShowsClearsAndStylesItsText() {
        // messageStyle is given by name as "success" and alignment as "center"; the text is
        // expected in app_blue.
        Message success = new Message(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.messageStyle, "success").addAttribute(R.attr.alignment, "center").build());
        TextView text = (TextView) success.getChildAt(0);
        assertEquals(ContextCompat.getColor(activity, R.color.app_blue), text.getCurrentTextColor());
        assertEquals(View.TEXT_ALIGNMENT_CENTER, success.getAlignment());
        // setMessage sets the text and makes the view visible; clear empties the text and sets the
        // view to GONE.
        success.setMessage("Enviado");
        assertEquals("Enviado", text.getText().toString());
        assertEquals(View.VISIBLE, success.getVisibility());
        success.clear();
        assertEquals("", text.getText().toString());
        assertEquals(View.GONE, success.getVisibility());

        // With messageStyle "7", the text is expected in app_red.
        Message unknown = new Message(activity, Robolectric.buildAttributeSet().addAttribute(R.attr.messageStyle, "7").build());
        assertEquals(ContextCompat.getColor(activity, R.color.app_red), ((TextView) unknown.getChildAt(0)).getCurrentTextColor());
    }

    @Test
    public void pickerOffersItsOptionsAndKeepsTheChoice() {
        // The text attribute sets the picker's label before any option is chosen.
        Picker picker = new Picker(activity, Robolectric.buildAttributeSet().addAttribute(R.attr.text, "Escolha").build());
        assertEquals("Escolha", picker.getText().toString());
        String[] chosen = {null};
        // Options are shown through the label function but the callback receives the original
        // value: row 1 displays "B" and delivers "b".
        picker.setOptions(Arrays.asList("a", "b", "c"), option -> option.toUpperCase(), option -> {
            chosen[0] = option;
            return Unit.INSTANCE;
        });
        // A click opens an AlertDialog with a list, and ShadowDialog.getLatestDialog fetches it.
        picker.performClick();
        ListView options = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertEquals("B", options.getAdapter().getItem(1));
        // Position 1 and id 1 pick the second option.
        options.performItemClick(options.getAdapter().getView(1, null, options), 1, 1);
        assertEquals("b", chosen[0]);
        // After the pick, the picker shows the label "B" and records index 1.
        assertEquals("B", picker.getText().toString());
        assertEquals(1, picker.getSelectedIndex());
    }

    @Test
    public void urlTextViewLinksTheFirstOccurrence() {
        URLTextView view = new URLTextView(activity);
        // The first "site" starts at index 7, after "Veja o ", so exactly one link span is
        // expected there, and the later "site" at index 16 stays plain.
        view.setContent("Veja o site e o site", "site", "https://leis.example");
        URLSpan[] spans = ((Spanned) view.getText()).getSpans(0, view.getText().length(), URLSpan.class);
        assertEquals(1, spans.length);
        assertEquals("https://leis.example", spans[0].getURL());
        assertEquals(7, ((Spanned) view.getText()).getSpanStart(spans[0]));
        // Called with "Veja", "site" and "x", it is expected to return the pair (0, 0).
        assertEquals(new Pair<>(0, 0), view.getFirstAndLastIndex("Veja", "site", "x"));
    }

    @Test
    public void pageErrorShowsItsMessageColourAndRetry() {
        // A new PageError is expected to start GONE until showError is called.
        PageError error = new PageError(activity, null);
        assertEquals(View.GONE, error.getVisibility());
        // The message is parsed as HTML, so "Sem <b>rede</b>" is expected to read "Sem rede".
        error.showError("Sem <b>rede</b>");
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals("Sem rede", ((TextView) error.findViewById(R.id.errorText)).getText().toString());
        View background = error.findViewById(R.id.view_message_class_background);
        // Info and Warning are expected to colour the background app_blue and app_red, read back
        // as ColorDrawable colours.
        error.setErrorType(PageError.MessageClass.Info);
        assertEquals(ContextCompat.getColor(activity, R.color.app_blue), ((ColorDrawable) background.getBackground()).getColor());
        error.setErrorType(PageError.MessageClass.Warning);
        assertEquals(ContextCompat.getColor(activity, R.color.app_red), ((ColorDrawable) background.getBackground()).getColor());
        boolean[] retried = {false};
        // Setting a retry handler is expected to make the retry view visible; clicking it calls
        // the handler at once, with no idle needed.
        error.setRetryHandler(() -> { retried[0] = true; return Unit.INSTANCE; });
        assertEquals(View.VISIBLE, error.findViewById(R.id.retry).getVisibility());
        error.findViewById(R.id.retry).performClick();
        assertTrue(retried[0]);
    }

    @Test
    public void appViewPagerTakesItsChildsHeight() {
        // AppViewPager is expected to measure as tall as its child: with a 123 px Button inside,
        // the measured height is 123.
        AppViewPager pager = new AppViewPager(activity);
        Button child = new Button(activity);
        child.setHeight(123);
        pager.addView(child);
        // The width is exactly 300 and the height is unspecified, so the measured height can come
        // only from the child.
        pager.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        assertEquals(123, pager.getMeasuredHeight());
        // States directly that the measured height is not zero.
        assertFalse(pager.getMeasuredHeight() == 0);
    }
}
