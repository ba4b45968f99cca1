/*
 * Unit tests for the app's small view, input and formatting helpers, run under Robolectric with
 * the application context as their only shared state. Input filters and masks are fed one key at a
 * time through typed. Scroll listeners get a RecyclerView from list that has been measured and
 * laid out with fixed-height rows. The Kotlin extension functions are called as static methods on
 * their generated Kt classes, passing the receiver as the first argument.
 */
package br.com.galtalix.lapp.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.galtalix.lapp.R;
import br.com.galtalix.lapp.app.api.SchedulersFacade;
import br.com.galtalix.lapp.app.navigator.MainNavigator;
import br.com.galtalix.lapp.app.navigator.SharedEvents;
import br.com.galtalix.lapp.components.DecimalDigitsInputFilter;
import br.com.galtalix.lapp.components.EndlessOnScrollListener;
import br.com.galtalix.lapp.components.paginationComponent.PaginationOnScrollListener;
import br.com.galtalix.lapp.components.paginationComponent.PaginationSupportViewModel;
import br.com.galtalix.lapp.util.extensions.BooleanExtKt;
import br.com.galtalix.lapp.util.extensions.ButtonExtKt;
import br.com.galtalix.lapp.util.extensions.ClickHandler;
import br.com.galtalix.lapp.util.extensions.CollectionExtKt;
import br.com.galtalix.lapp.util.extensions.DateExtKt;
import br.com.galtalix.lapp.util.extensions.DateMask;
import br.com.galtalix.lapp.util.extensions.StringExtKt;
import br.com.galtalix.lapp.util.extensions.TextViewExtKt;
import br.com.galtalix.lapp.util.extensions.ViewExtKt;
import br.com.galtalix.lapp.util.providers.AndroidAnalyticsProvider;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Appending key by key makes every character its own edit, so input filters and text watchers
     * judge each keystroke as typing would, not the whole string at once.
     */
    private static String typed(EditText field, String keys) {
        for (char c : keys.toCharArray()) field.getText().append(c);
        return field.getText().toString();
    }

    @Test
    public void decimalDigitsFilterKeepsTheAllowedDigits() {
        EditText field = new EditText(context);
        field.setFilters(new android.text.InputFilter[] {new DecimalDigitsInputFilter(4, 3)});
        // Tracing "1234.456": 1, 2 and 3 are kept, the fourth whole digit 4 is refused, the point
        // and 4, 5 are kept, and the third decimal 6 is refused, leaving "123.45".
        assertEquals("123.45", typed(field, "1234.456"));
    }

    @Test
    public void dateMaskFormatsDigitsAndDropsImpossibleOnes() {
        EditText field = new EditText(context);
        field.addTextChangedListener(new DateMask());
        // Slashes appear after the second and fourth digits without being typed.
        assertEquals("01/02/2020", typed(field, "01022020"));
        // Clearing the field between cases keeps one case's text from feeding the next.
        field.setText("");
        // The expected values show which key the mask refused: the 3 after 1 here, the final 1
        // after "04/3", and the 5 that would start the year after "12/12/".
        assertEquals("1", typed(field, "13"));
        field.setText("");
        assertEquals("04/3", typed(field, "0431"));
        field.setText("");
        assertEquals("12/12/", typed(field, "12125"));
    }

    /**
     * Builds a list of plain 10-pixel rows in a 100 x 1000 pixel area, so up to 100 rows fit on
     * screen; 20 rows take 200 pixels, which puts the last row in view.
     */
    private static RecyclerView list(Context context, int items) {
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                TextView row = new TextView(parent.getContext());
                row.setHeight(10);
                return new RecyclerView.ViewHolder(row) {};
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {}

            @Override
            public int getItemCount() {
                return items;
            }
        });
        // Without this measure and layout pass, the layout manager has no visible rows for the
        // scroll listeners to read.
        list.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 100, 1000);
        return list;
    }

    @Test
    public void scrollListenersFireAtTheEndOfTheList() throws Exception {
        RecyclerView full = list(context, 20);
        // Sets RecyclerView's private scroll state to dragging by reflection, as no touch gesture
        // exists in the test; this depends on that private field name.
        Field state = RecyclerView.class.getDeclaredField("mScrollState");
        state.setAccessible(true);
        state.setInt(full, RecyclerView.SCROLL_STATE_DRAGGING);
        // A one-element array lets the lambda count loads, since a lambda cannot reassign a local
        // variable.
        int[] loads = {0};
        EndlessOnScrollListener endless = new EndlessOnScrollListener(() -> { loads[0]++; return Unit.INSTANCE; });
        endless.onScrolled(full, 0, 10);
        endless.onScrolled(full, 0, 10);
        // Two scroll events at the end produce one load: the second event does not trigger
        // another.
        assertEquals(1, loads[0]);

        List<Integer> pages = new ArrayList<>();
        // The subclass records the requested page numbers instead of fetching anything.
        PaginationSupportViewModel viewModel = new PaginationSupportViewModel(new SchedulersFacade(),
                new MainNavigator(new SharedEvents()), new AndroidAnalyticsProvider(context), context) {
            @Override
            public void getPageDataFromServer(int currentPageRequested) {
                pages.add(currentPageRequested);
            }
        };
        viewModel.setHasMoreElements(true);
        PaginationOnScrollListener pagination = new PaginationOnScrollListener(viewModel);
        // A list with no rows requests nothing, even though more elements are flagged.
        pagination.onScrolled(list(context, 0), 0, 0);
        assertTrue(pages.isEmpty());
        pagination.onScrolled(full, 0, 10);
        // A full list scrolled to its end asks for page 2, the one after the first.
        assertEquals(Arrays.asList(2), pages);
    }

    @Test
    public void viewAnimatorStaggersTheVisibleViews() {
        View first = new View(context);
        View hidden = new View(context);
        hidden.setVisibility(View.GONE);
        View second = new View(context);
        new ViewAnimator().startStaggeredSlidingTransition(new View[] {first, hidden, second}, ViewAnimator.VERTICAL);
        // The hidden view is skipped, so the second visible view gets the 200 ms delay rather than
        // 300; visible views start transparent while the hidden one keeps alpha 1.
        assertEquals(100, first.animate().getStartDelay());
        assertEquals(200, second.animate().getStartDelay());
        assertEquals(0f, first.getAlpha(), 0f);
        assertEquals(1f, hidden.getAlpha(), 0f);
    }

    @Test
    public void setClickableMakesTheFirstOccurrenceRunItsHandler() {
        TextView text = new TextView(context);
        text.setText("Leia os termos");
        boolean[] clicked = {false};
        TextViewExtKt.setClickable(text, "termos", () -> { clicked[0] = true; return Unit.INSTANCE; }, false);
        Spanned spanned = (Spanned) text.getText();
        ClickHandler span = spanned.getSpans(0, spanned.length(), ClickHandler.class)[0];
        // In "Leia os termos" the word "termos" begins at index 8, after "Leia" (0–3), a space,
        // "os" (5–6) and a space.
        assertEquals(8, spanned.getSpanStart(span));
        span.onClick(text);
        assertTrue(clicked[0]);
        TextPaint paint = new TextPaint();
        paint.setUnderlineText(true);
        span.updateDrawState(paint);
        // Passing false as the last argument leaves the clickable text without an underline, even
        // when the paint asked for one.
        assertFalse(paint.isUnderlineText());
    }

    @Test
    public void stringExtensions() {
        // The p elements become a comma-separated list.
        assertEquals("a, b", StringExtKt.extractFromHtml("<p>a</p> <p>b</p>"));
        // Two-digit years are read as 19xx, and any other length gives null.
        assertEquals("1999", StringExtKt.convertYear2digitsTo4digitsFormat("99"));
        assertNull(StringExtKt.convertYear2digitsTo4digitsFormat("999"));
        // Groups of 4 each get the separator, including a trailing one after the last group.
        assertEquals("1234 5678 ", StringExtKt.formatTopUpNumber("12345678", 4, " "));
        assertEquals("1234    5678", StringExtKt.putSpaceBetweenCardNumbers("1234 5678", "    "));
        // The decimal part is padded to two digits, so ".9" gives "90". A string holding only the
        // symbol gives two empty parts.
        assertEquals(new Pair<>("69", "90"), StringExtKt.splitCurrencyStr("$69.9"));
        assertEquals(new Pair<>("", ""), StringExtKt.splitCurrencyStr("$"));
        // Decimals are cut off, not rounded, so 10.7 gives 10.
        assertEquals("10", StringExtKt.removeDecimals("10.7"));
        assertEquals("x", StringExtKt.orDefault((String) null, "x"));
        assertTrue(StringExtKt.isValid("2020", "[0-9]{4}"));
        assertTrue(StringExtKt.has("lei 9478", "[0-9]+"));
        assertEquals("negrito", StringExtKt.asHtml("<b>negrito</b>").toString());
    }

    @Test
    public void dateAndCollectionExtensions() {
        Calendar day = Calendar.getInstance();
        day.set(2021, Calendar.JANUARY, 7, 9, 5);
        assertEquals("07/01/2021", DateExtKt.formatToddMMyyyyPattern(day.getTime()));
        assertEquals("07.01.2021", DateExtKt.formatToDdDotMMDotYYYYPattern(day.getTime()));
        assertEquals("07 Jan 2021", DateExtKt.formatToddSpaceMMMSpaceYYYYPattern(day.getTime()));
        assertEquals(Integer.valueOf(7), DateExtKt.formatToGetDayValue(day.getTime()));
        assertEquals(day.get(Calendar.YEAR) - 1, DateExtKt.lastYear(day).get(Calendar.YEAR));
        // Only "1.50" parses, so the empty string and "x" add nothing; BigDecimal.equals compares
        // scale too, so the sum must keep two decimals.
        assertEquals(new BigDecimal("1.50"), CollectionExtKt.addCurrency(Arrays.asList("1.50", "", "x"), BigDecimal.ZERO));
        assertEquals("a\nb", CollectionExtKt.printToList(Arrays.asList("a", "b")));
    }

    @Test
    public void viewButtonAndBooleanExtensions() {
        View view = new View(context);
        ViewExtKt.show(view, false);
        assertEquals(View.GONE, view.getVisibility());
        // Toggling a GONE view makes it VISIBLE.
        ViewExtKt.toggle(view);
        assertEquals(View.VISIBLE, view.getVisibility());
        ViewExtKt.visible(view, false);
        assertEquals(View.INVISIBLE, view.getVisibility());
        view.setEnabled(false);
        // Fading sets alpha to 0.2.
        ViewExtKt.disableAndFade(view, true);
        assertEquals(0.2f, view.getAlpha(), 0f);
        ViewExtKt.disableAndFade(view, false);
        assertFalse(view.isEnabled());
        // 16 dp in pixels is 16 times the screen density.
        assertEquals(context.getResources().getDisplayMetrics().density * 16, ViewExtKt.dpToPx(view, 16), 0f);

        Button on = new Button(context);
        Button off = new Button(context);
        List<Boolean> actions = new ArrayList<>();
        // Starting from false selects the off button without reporting an action; the click on the
        // on button then reports true once.
        ButtonExtKt.addToggleListenersWith(on, off, false, state -> { actions.add(state); return Unit.INSTANCE; });
        assertTrue(off.isSelected());
        on.performClick();
        assertTrue(on.isSelected());
        assertFalse(off.isSelected());
        assertEquals(Arrays.asList(true), actions);

        assertEquals(1, BooleanExtKt.toInt(true));
        assertEquals(0, BooleanExtKt.toInt(false));
    }
}
