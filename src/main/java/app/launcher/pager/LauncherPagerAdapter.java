/*
 * A ViewPager adapter that builds every page when it is constructed and keeps the views in a list:
 * the host's own pages list, or the static PageRegistry.pageViews list for a ColorPage host.
 * instantiateItem then adds the stored view for a position to the container and returns it as the
 * key, destroyItem removes it again, and isViewFromObject compares by identity. For a Launcher
 * host, the constructor calls createPage once per index, and createPage picks a page kind by
 * comparing the position with several HomePageBuilder indices. While building pages it writes
 * shared state: fields on the Launcher, on Launcher.instance's page builder and on the
 * SettingsHost, DetailPage or ColorPage it was given, plus registrations with
 * Launcher.viewTracker. getCount returns gridColumns for a Launcher and 2 for every other host,
 * which matches the two pages each other constructor adds.
 */
package app.launcher.pager;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lw.creativelauncher.Launcher;
import com.lw.creativelauncher.R;
import com.lw.creativelauncher.utils.WrapContentGridLayoutManager;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.sothree.slidinguppanel.SlidingUpPanelLayout.PanelState;

import java.util.ArrayList;

import settings.PageRegistry;
import settings.IconPaddingView;
import settings.ExtraPageBuilder;
import settings.ColorPickerView;
import settings.ColorSliderView;
import settings.PreviewPageBuilder;
import settings.SettingsHost;
import settings.StyleEditor;
import settings.ThemeCheckListener;
import app.color.ColorGradients;
import settings.ThemeItem;
import settings.ColorPage;
import settings.DetailPage;
import settings.ThemeAdapter;
import androidx.viewpager.widget.PagerAdapter;
import settings.ThemeContainer;
import app.home.HomePageBuilder;
import settings.PaddingChangeListener;
import app.dial.CoordinateDialView;
import app.dial.SunIconView;
import app.dial.TemperatureLabel;
import app.dial.TemperatureView;
import app.dial.TouchZoneAction;
import app.dial.WeatherConditionView;
import app.dial.WeatherDialView;
import app.dial.WeatherGlyphView;
import app.dial.WeatherLabelView;
import app.weather.ReloadClickListener;
import app.weather.ReloadButton;
import util.ForecastText;
import settings.NoOpClickListener;
import util.WeatherData;
import util.ViewHelpers;
import settings.ColorSelectListener;

/**
 * Pager adapter that serves several hosts. The constructor used decides pageType and the host: 0
 * is a Launcher, 1 and 4 are a SettingsHost, 5 is a ColorPage, and 6 is a DetailPage (handled by
 * the default branches). Each constructor builds every page up front, so instantiateItem only
 * attaches an existing view.
 */
public final class LauncherPagerAdapter extends PagerAdapter {
    // the object whose pages are shown; its type depends on pageType
    public final Object host;
    // selects which kind of host this adapter serves
    public final int pageType;

    /**
     * Builds the launcher pages. this.host is assigned before the loop because createPage reads
     * its Launcher through this.host. Positions 0 to gridColumns - 1 are built in order, so list
     * index equals pager position. With gridColumns 5, five pages are added and lastPageIndex ends
     * at 4. With gridColumns 0 nothing is added and lastPageIndex keeps its old value.
     */
    public LauncherPagerAdapter(Launcher launcher) {
        super();
        this.pageType = 0;
        this.host = launcher;
        int i = 0;
        // The list is cleared first, so building a new adapter for the same Launcher replaces the
        // earlier pages instead of appending after them. If it were not cleared, position 0 would
        // still resolve to the old page.
        launcher.pages.clear();
        for (; i < launcher.pageBuilder.gridColumns; i++) {
            // createPage can return null for the unsetIndex position, and that null is stored as
            // is, which keeps later pages at their own indices.
            launcher.pages.add(createPage(i));
            launcher.lastPageIndex = i;
        }
    }

    /**
     * Looks up the prebuilt view for the position and attaches it. The position indexes straight
     * into the chosen list, so it must be below that list's size. getCount keeps this true while
     * the list length matches the count it reports.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        switch (this.pageType) {
            case 0:
                // The stored page is cast to RelativeLayout. createPage declares that return type,
                // so the cast holds for every page it builds.
                RelativeLayout page = (RelativeLayout) ((Launcher) this.host).pages.get(position);
                container.addView(page);
                // A new PageTouchListener with mode 1 is set each time the page is attached,
                // replacing the earlier one. The main page inside the dock layout gets mode 0 from
                // createPage instead.
                page.setOnTouchListener(new PageTouchListener(this, Launcher.instance, 1));
                return page;
            case 1:
                // Both SettingsHost constructors fill host.pages with exactly two views, at
                // indices 0 and 1.
                RelativeLayout page2 = (RelativeLayout) ((SettingsHost) this.host).pages.get(position);
                container.addView(page2);
                return page2;
            case 2:
                // Reads the same static list as the pageType 5 branch, so it sees whatever the
                // most recent ColorPage constructor put there.
                View view = (View) PageRegistry.pageViews.get(position);
                container.addView(view);
                return view;
            case 3:
                // Reads from a DetailPage host's pages list, like the default branch.
                RelativeLayout page3 = (RelativeLayout) ((DetailPage) this.host).pages.get(position);
                container.addView(page3);
                return page3;
            case 4:
                RelativeLayout page4 = (RelativeLayout) ((SettingsHost) this.host).pages.get(position);
                container.addView(page4);
                return page4;
            case 5:
                // This static list is filled by the ColorPage constructor: the colour picker page
                // at index 0 and the icon padding page at index 1.
                View view2 = (View) PageRegistry.pageViews.get(position);
                container.addView(view2);
                return view2;
            default:
                // pageType 6 lands here. The DetailPage constructor has already put the theme list
                // at index 0 and the options page at index 1.
                RelativeLayout page5 = (RelativeLayout) ((DetailPage) this.host).pages.get(position);
                container.addView(page5);
                return page5;
        }
    }

    /**
     * Every page type detaches the view that instantiateItem returned. The views stay in the host
     * lists, so they can be attached again later.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The view is only removed from the container and stays in its list, so the next
        // instantiateItem for that position attaches the same instance again along with its state.
        switch (this.pageType) {
            case 0:
                container.removeView((View) object);
                return;
            case 1:
                container.removeView((View) object);
                return;
            case 2:
                container.removeView((View) object);
                return;
            case 3:
                container.removeView((View) object);
                return;
            case 4:
                container.removeView((View) object);
                return;
            case 5:
                container.removeView((View) object);
                return;
            default:
                container.removeView((View) object);
                return;
        }
    }

    /**
     * For a Launcher the count is read from gridColumns on every call. It matches launcher.pages
     * only while gridColumns still equals the value the constructor looped over. Every other host
     * reports 2.
     */
    @Override
    public int getCount() {
        switch (this.pageType) {
            case 0:
                return ((Launcher) this.host).pageBuilder.gridColumns;
            default:
                return 2;
        }
    }

    /**
     * Identity comparison works because instantiateItem returns the page view itself as its key.
     */
    @Override
    public boolean isViewFromObject(View view, Object obj) {
        // Each branch checks that the view is the exact object instantiateItem returned, with no
        // unwrapping or lookup.
        switch (this.pageType) {
            case 0:
                return view == obj;
            case 1:
                return view == obj;
            case 2:
                return view == obj;
            case 3:
                return view == obj;
            case 4:
                return view == obj;
            case 5:
                return view == obj;
            default:
                return view == obj;
        }
    }

    /**
     * Builds two settings pages. Page 0 comes from PreviewPageBuilder(0). Page 1 is a text size
     * editor: a header with a sample text and a divider, then a scrollable group of small, medium
     * and large radio buttons that restyle through a shared StyleEditor.
     */
    public LauncherPagerAdapter(SettingsHost host) {
        super();
        this.pageType = 1;
        this.host = host;
        host.pages.clear();
        // pages is an alias of host.pages, so every add below goes straight into the host's list.
        ArrayList pages = host.pages;
        pages.add(new PreviewPageBuilder(0).build());
        // initSizes is called before any of the editor's size fields (screenHeight, padding,
        // panelWidth) are read below.
        StyleEditor styleEditor = new StyleEditor(3);
        styleEditor.initSizes();
        // This is the root of page 1. It holds a single vertical column that fills it.
        RelativeLayout relativeLayoutCompat = new RelativeLayout(styleEditor.launcher);
        relativeLayoutCompat.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        LinearLayout linearLayout = new LinearLayout(styleEditor.launcher);
        linearLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        // The background colour is built by putting '#' in front of backgroundHex.
        // Color.parseColor throws IllegalArgumentException if the result is not a valid colour
        // string.
        linearLayout.setBackgroundColor(Color.parseColor("#" + styleEditor.backgroundHex));
        // Setting any click listener makes the column clickable, so taps on its empty areas are
        // handled by it.
        linearLayout.setOnClickListener(new NoOpClickListener());
        relativeLayoutCompat.addView(linearLayout);
        Launcher launcher2 = styleEditor.launcher;
        RelativeLayout relativeLayout2 = new RelativeLayout(launcher2);
        // The header spans the full width (-1 is MATCH_PARENT) and is 15% of the screen height.
        // For example, 2000 px gives (2000 * 15) / 100 = 300 px.
        relativeLayout2.setLayoutParams(new RelativeLayout.LayoutParams(-1, (styleEditor.screenHeight * 15) / 100));
        relativeLayout2.setBackgroundColor(Color.TRANSPARENT);
        LinearLayout linearLayout2 = new LinearLayout(launcher2);
        linearLayout2.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        relativeLayout2.addView(linearLayout2);
        relativeLayout2.setPadding(styleEditor.padding, styleEditor.padding, styleEditor.padding, styleEditor.padding);
        linearLayout2.setOrientation(LinearLayout.VERTICAL);
        // The sample text is stored on the editor rather than in a local, so the editor keeps a
        // reference to the view it styles.
        styleEditor.sampleText = new TextView(launcher2);
        styleEditor.sampleText.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        linearLayout2.addView(styleEditor.sampleText);
        // The padding is 2, 3, 2 and 2 times the base padding. With padding 10 that is 20, 30, 20
        // and 20 px, giving extra room above the text.
        styleEditor.sampleText.setPadding(styleEditor.padding * 2, styleEditor.padding * 3, styleEditor.padding * 2, styleEditor.padding * 2);
        ViewHelpers.setTextFromResource(launcher2, R.string.sample_text, styleEditor.sampleText);
        // Adds 10 dp of extra line spacing, scales lines by 0.8 and centres the text both ways.
        styleEditor.sampleText.setLineSpacing(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10.0f, launcher2.getResources().getDisplayMetrics()), 0.8f);
        styleEditor.sampleText.setGravity(Gravity.CENTER);
        // The sample is styled at size 22 and passes selectedMode as the mode argument. Each radio
        // button below passes 0 for that argument instead.
        ForecastText.styleText(styleEditor.sampleText, 22, styleEditor.selectedMode, styleEditor.accentHex, styleEditor.fontStyle, 0);
        // Integer.MAX_VALUE lifts any line limit, so long sample text wraps instead of being cut
        // off.
        styleEditor.sampleText.setMaxLines(Integer.MAX_VALUE);
        View relativeLayout3 = new RelativeLayout(launcher2);
        // The divider line is padding / 6 px tall. It is aligned to the bottom of the header.
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(styleEditor.panelWidth, styleEditor.padding / 6);
        relativeLayout3.setLayoutParams(layoutParams2);
        // The margin is set on the params after they are attached. This still takes effect because
        // the view holds this same params object.
        layoutParams2.setMargins(0, styleEditor.padding * 3, 0, 0);
        relativeLayout3.setBackgroundColor(Color.parseColor("#" + styleEditor.dividerHex));
        relativeLayout2.addView(relativeLayout3);
        // The rule is added after setLayoutParams for the same reason. It applies on the next
        // layout, which adding the header to the column triggers.
        layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        // The header is inserted at index 0 of the column. The options area goes in at index 1
        // later, so it sits below the header whatever order the views are built in.
        linearLayout.addView(relativeLayout2, 0);
        RelativeLayout relativeLayout4 = new RelativeLayout(styleEditor.launcher);
        ViewGroup.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(styleEditor.panelWidth, ViewGroup.LayoutParams.MATCH_PARENT);
        relativeLayout4.setBackgroundColor(Color.TRANSPARENT);
        relativeLayout4.setLayoutParams(layoutParams3);
        // The radio buttons scroll inside a ScrollView that is panelWidth wide. A ScrollView takes
        // only one direct child, which is why a RelativeLayout wraps the group.
        ScrollView scrollView = new ScrollView(styleEditor.launcher);
        scrollView.setLayoutParams(new LinearLayout.LayoutParams(styleEditor.panelWidth, ViewGroup.LayoutParams.MATCH_PARENT));
        relativeLayout4.addView(scrollView);
        RelativeLayout relativeLayout5 = new RelativeLayout(styleEditor.launcher);
        relativeLayout5.setLayoutParams(new RelativeLayout.LayoutParams(styleEditor.panelWidth, ViewGroup.LayoutParams.MATCH_PARENT));
        relativeLayout5.setBackgroundColor(Color.TRANSPARENT);
        scrollView.addView(relativeLayout5);
        RadioGroup radioGroup = new RadioGroup(styleEditor.launcher);
        radioGroup.setLayoutParams(new RadioGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The group is shifted right by three times the padding. With padding 10 that is 30 px.
        radioGroup.setX(styleEditor.padding * 3);
        relativeLayout5.addView(radioGroup);
        // The small, medium and large buttons get text sizes 12, 14 and 16. Each button previews
        // its own size.
        AppCompatRadioButton appCompatRadioButton = new AppCompatRadioButton(styleEditor.launcher);
        appCompatRadioButton.setLayoutParams(new RadioGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        appCompatRadioButton.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#" + styleEditor.accentHex)));
        appCompatRadioButton.setChecked(false);
        appCompatRadioButton.setText(styleEditor.launcher.getResources().getString(R.string.small));
        appCompatRadioButton.setPadding(styleEditor.padding, 0, 0, 0);
        ForecastText.styleText(appCompatRadioButton, 12, 0, styleEditor.accentHex, styleEditor.fontStyle, 0);
        radioGroup.addView(appCompatRadioButton);
        AppCompatRadioButton mediumButton = new AppCompatRadioButton(styleEditor.launcher);
        ViewGroup.MarginLayoutParams layoutParams4 = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The 50 px top margins are raw pixels, not dp, so the gap looks different on screens of
        // different density.
        layoutParams4.setMargins(0, 50, 0, 0);
        mediumButton.setLayoutParams(layoutParams4);
        mediumButton.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#" + styleEditor.accentHex)));
        mediumButton.setChecked(false);
        mediumButton.setText(styleEditor.launcher.getResources().getString(R.string.medium));
        mediumButton.setPadding(styleEditor.padding, 0, 0, 0);
        ForecastText.styleText(mediumButton, 14, 0, styleEditor.accentHex, styleEditor.fontStyle, 0);
        radioGroup.addView(mediumButton);
        AppCompatRadioButton largeButton = new AppCompatRadioButton(styleEditor.launcher);
        ViewGroup.MarginLayoutParams layoutParams5 = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams5.setMargins(0, 50, 0, 0);
        largeButton.setLayoutParams(layoutParams5);
        largeButton.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#" + styleEditor.accentHex)));
        largeButton.setChecked(false);
        largeButton.setText(styleEditor.launcher.getResources().getString(R.string.large));
        largeButton.setPadding(styleEditor.padding, 0, 0, 0);
        ForecastText.styleText(largeButton, 16, 0, styleEditor.accentHex, styleEditor.fontStyle, 0);
        radioGroup.addView(largeButton);
        // Picks the starting button: selectedMode 0 checks small, 2 checks medium, and any other
        // value checks large (1, for example). This runs before the listeners are attached, so the
        // starting check does not fire a ThemeCheckListener.
        if (styleEditor.selectedMode == 0) {
            appCompatRadioButton.setChecked(true);
        } else if (styleEditor.selectedMode == 2) {
            mediumButton.setChecked(true);
        } else {
            largeButton.setChecked(true);
        }
        // Each listener gets the editor, the two other buttons, and its own index: small 0, medium
        // 1, large 2.
        appCompatRadioButton.setOnCheckedChangeListener(new ThemeCheckListener(styleEditor, largeButton, mediumButton, 0));
        mediumButton.setOnCheckedChangeListener(new ThemeCheckListener(styleEditor, appCompatRadioButton, largeButton, 1));
        largeButton.setOnCheckedChangeListener(new ThemeCheckListener(styleEditor, appCompatRadioButton, mediumButton, 2));
        // Disabled buttons take checkedHex and enabled buttons take accentHex. The negative
        // state_enabled matches when that state is absent.
        // This support tint is set after the earlier setButtonTintList calls.
        ColorStateList colorStateList = new ColorStateList(new int[][]{new int[]{-android.R.attr.state_enabled}, new int[]{android.R.attr.state_enabled}}, new int[]{ViewHelpers.parseColor(new StringBuilder("#"), styleEditor.checkedHex), ViewHelpers.parseColor(new StringBuilder("#"), styleEditor.accentHex)});
        // The same ColorStateList instance is shared by all three buttons.
        largeButton.setSupportButtonTintList(colorStateList);
        appCompatRadioButton.setSupportButtonTintList(colorStateList);
        mediumButton.setSupportButtonTintList(colorStateList);
        // The scrollable options area goes in at index 1, below the header that sits at index 0.
        linearLayout.addView(relativeLayout4, 1);
        // The finished editor becomes page 1, giving the two pages that getCount reports.
        pages.add(relativeLayoutCompat);
    }

    /**
     * The int parameter is not read. It only selects this overload over the one-argument
     * SettingsHost constructor. Both pages come from builders: a preview at index 0 and an extra
     * page at index 1.
     */
    public LauncherPagerAdapter(SettingsHost host, int ignored) {
        super();
        this.pageType = 4;
        this.host = host;
        host.pages.clear();
        host.pages.add(new PreviewPageBuilder(1).build());
        host.pages.add(new ExtraPageBuilder(0).build());
    }

    /**
     * Builds two DetailPage pages: a single-column list of theme entries, then an options page
     * with a colour preview above the host's option controls. It also stores optionsColumn and
     * previewView on the host.
     */
    public LauncherPagerAdapter(DetailPage host, int ignored) {
        super();
        this.pageType = 6;
        this.host = host;
        host.pages.clear();
        ArrayList pages = host.pages;
        Launcher launcher2 = host.launcher;
        RelativeLayout compatRelativeLayout = new RelativeLayout(launcher2);
        compatRelativeLayout.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The RecyclerView is created with a null attribute set, so all its settings come from the
        // calls that follow.
        RecyclerView recyclerView = new RecyclerView(host.launcher, null);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        recyclerView.setLayoutParams(layoutParams);
        recyclerView.setPadding(0, 0, 0, 0);
        // setHasFixedSize tells the RecyclerView that changes to its adapter do not change its own
        // size, which lets it skip some layout passes.
        recyclerView.setHasFixedSize(true);
        compatRelativeLayout.addView(recyclerView);
        // The grid manager with a span of 1 is used through the LinearLayoutManager type and set
        // to vertical, giving a single column of theme rows.
        LinearLayoutManager gridLayoutManager = new WrapContentGridLayoutManager(1);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(gridLayoutManager);
        // The adapter gets the host's titles and subtitles lists with mode 1.
        recyclerView.setAdapter(new ThemeAdapter(host.titles, host.subtitles, 1));
        pages.add(compatRelativeLayout);
        RelativeLayout optionsPage = new RelativeLayout(host.launcher);
        optionsPage.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        optionsPage.setPadding(0, 20, 0, 0);
        // optionsColumn is stored on the host instead of a local, so the host keeps a reference to
        // the column it fills with options.
        host.optionsColumn = new LinearLayout(host.launcher);
        RelativeLayout.LayoutParams columnParams = new RelativeLayout.LayoutParams(host.screenWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        host.optionsColumn.setLayoutParams(columnParams);
        host.optionsColumn.setOrientation(LinearLayout.VERTICAL);
        host.optionsColumn.setGravity(Gravity.CENTER_HORIZONTAL);
        ViewGroup column = host.optionsColumn;
        // The preview is 90% of the screen width, and its height is three and a quarter rows, each
        // row a quarter of that width. For a 1080 px screen: previewWidth 972, rowHeight 243,
        // previewHeight 243 / 4 + 243 * 3 = 60 + 729 = 789 px.
        int previewWidth = host.screenWidth * 90 / 100;
        int rowHeight = previewWidth / 4;
        int previewHeight = rowHeight / 4 + rowHeight * 3;
        Launcher launcher4 = host.launcher;
        ArrayList previewColors = host.previewColors;
        // titles must hold at least one element, or get(0) throws IndexOutOfBoundsException.
        ThemeItem firstItem = (ThemeItem) host.titles.get(0);
        // ColorSliderView gets the computed size and the host's previewColors list, and is stored
        // on the host as previewView.
        host.previewView = new ColorSliderView(launcher4, previewWidth, previewHeight, previewColors);
        RelativeLayout.LayoutParams previewParams = new RelativeLayout.LayoutParams(previewWidth, previewHeight);
        host.previewView.setLayoutParams(previewParams);
        previewParams.setMargins(0, 0, 0, 0);
        host.previewView.setBackgroundColor(Color.TRANSPARENT);
        previewParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // The preview goes in at index 0, and the view returned by host.buildOptions() at index 1
        // below it.
        column.addView(host.previewView, 0);
        host.optionsColumn.addView(host.buildOptions(), 1);
        optionsPage.addView(host.optionsColumn);
        pages.add(optionsPage);
    }

    /**
     * Builds the two colour settings pages into the static PageRegistry list rather than into the
     * host: a colour swatch picker, then an icon padding control. Both use host.launcher and
     * host.typeface.
     */
    public LauncherPagerAdapter(ColorPage host, int ignored) {
        super();
        this.pageType = 5;
        this.host = host;
        ArrayList pageViews = PageRegistry.pageViews;
        // pageViews is a static list shared through PageRegistry. Clearing it here replaces the
        // pages of any other adapter that reads the same list, which includes the pageType 2
        // branch of instantiateItem.
        pageViews.clear();
        // The root page is a ThemeContainer holding a ScrollView, which in turn holds one vertical
        // column.
        ThemeContainer root = new ThemeContainer(host.launcher, host.typeface, 1);
        root.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        root.setBackgroundColor(Color.TRANSPARENT);
        ScrollView scrollView = new ScrollView(host.launcher);
        scrollView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // setFillViewport stretches the column to the ScrollView's height when its content is
        // shorter, so the top padding set below still decides where the picker appears.
        scrollView.setFillViewport(true);
        root.addView(scrollView);
        scrollView.setBackgroundColor(Color.TRANSPARENT);
        LinearLayout column = new LinearLayout(host.launcher);
        column.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        column.setOrientation(LinearLayout.VERTICAL);
        column.setGravity(Gravity.CENTER_HORIZONTAL);
        // The top padding centres a picker of height pickerSize vertically. With screenHeight 2000
        // and pickerSize 900 it is (2000 - 900) / 2 = 550 px. If pickerSize is larger than
        // screenHeight the padding is negative.
        column.setPadding(0, (host.screenHeight - host.pickerSize) / 2, 0, 0);
        column.setBackgroundColor(Color.TRANSPARENT);
        scrollView.addView(column);
        float pickerWidth = host.pickerSize;
        // The gap between swatches is 2% of the picker width.
        float spacing = 0.02f * pickerWidth;
        // There are 7 swatches per row, and integer division drops a partial row. For example, 30
        // colours gives 4.
        int rows = host.themeData.colors.size() / 7;
        ColorPickerView colorPicker = new ColorPickerView(host.launcher, host.themeData, host.pickerSize);
        // height covers all swatch rows plus the spacing between them
        RelativeLayout.LayoutParams colorPickerParams = new RelativeLayout.LayoutParams(host.pickerSize,
                (int) (spacing * (rows + 2) + (rows + 1) * ((pickerWidth - 8 * spacing) / 7)));
        // Worked example for pickerSize 700 and rows 4: spacing = 14, swatch = (700 - 8 * 14) / 7
        // = 84, height = 14 * 6 + 5 * 84 = 84 + 420 = 504 px. The formula counts rows + 1 swatch
        // rows and rows + 2 gaps.
        colorPicker.setLayoutParams(colorPickerParams);
        colorPickerParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        colorPicker.setBackgroundColor(Color.TRANSPARENT);
        column.addView(colorPicker);
        // Colour selections go to a ColorSelectListener that holds the host.
        colorPicker.setOnColorSelectListener(new ColorSelectListener(host));
        // The picker page is added first, so it is index 0 of the shared list.
        pageViews.add(root);
        ThemeContainer iconPage = new ThemeContainer(host.launcher, host.typeface, 1);
        iconPage.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The side margin is 20 dp converted to pixels. The control's width is the launcher's
        // screen width minus both margins, and its height is 16% of that width. For example, on a
        // 1080 px screen where 20 dp is 60 px: 960 x 153 px.
        int padding = ForecastText.dpToPx(20.0f);
        int iconSize = Launcher.instance.screenWidth - (padding * 2);
        IconPaddingView iconPaddingView = new IconPaddingView(host.launcher);
        ViewGroup.MarginLayoutParams iconPaddingParams = new RelativeLayout.LayoutParams(iconSize, (iconSize * 16) / 100);
        iconPaddingParams.setMargins(padding, ForecastText.dpToPx(20), 0, 0);
        iconPaddingView.setLayoutParams(iconPaddingParams);
        iconPage.addView(iconPaddingView);
        // The starting value comes from themeData.iconPadding and is set before the listener is
        // attached, so no PaddingChangeListener is attached yet when the setter runs.
        iconPaddingView.setIconPaddingValue(host.themeData.iconPadding);
        iconPaddingView.setOnIconPaddingChange(new PaddingChangeListener(host, 5));
        // The icon padding page is index 1 of the shared list.
        pageViews.add(iconPage);
    }

    /**
     * Returns the page for a launcher position. Checks run in this order, and the first match
     * wins: dock layout, side panel, main page at gridRows, weather dashboard at position 0, music
     * page at defaultSpan, null at unsetIndex, and a blank page otherwise. Because of that order,
     * if gridRows is 0 then position 0 gets the main page and not the dashboard.
     */
    public RelativeLayout createPage(int position) {
        // The inflater comes from the application context rather than an activity context.
        LayoutInflater layoutInflater = (LayoutInflater) ((Launcher) this.host).getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // themeListType is dereferenced with equals, so it must not be null. The dock branch
        // applies only at the position equal to dockColumns.
        if (((Launcher) this.host).pageBuilder.themeListType.equals("THEME_APP_LIST_TYPE_DOCK") && ((Launcher) this.host).pageBuilder.dockColumns == position) {
            // Inflating with a null parent means the XML root's layout_ attributes are not turned
            // into LayoutParams. The ViewPager applies its own when the page is added.
            RelativeLayout relativeLayout = (RelativeLayout) layoutInflater.inflate(R.layout.fragment_default_dock, null);
            Launcher launcher9 = (Launcher) this.host;
            RelativeLayout seat = (RelativeLayout) relativeLayout.findViewById(R.id.dockSeat);
            // The dock seat is dockHeight tall and full width.
            seat.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, launcher9.dockHeight));
            ImageView arrow = new ImageView(Launcher.instance);
            // The arrow is a square twice the padding wide, placed three paddings below the top
            // and centred. The rotation turns the arrow_down drawable upside down.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(Launcher.instance.padding * 2, Launcher.instance.padding * 2);
            layoutParams.setMargins(0, Launcher.instance.padding * 3, 0, 0);
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            arrow.setLayoutParams(layoutParams);
            arrow.setImageResource(R.drawable.arrow_down);
            arrow.setRotation(180.0f);
            seat.addView(arrow);
            // The sliding panel is stored on the Launcher. Its panel height equals dockHeight, so
            // the collapsed panel shows exactly the seat height, and its shadow height is set to
            // 0.
            launcher9.slidingPanel = (SlidingUpPanelLayout) relativeLayout.findViewById(R.id.sliding_layout_base);
            launcher9.slidingPanel.setPanelHeight(launcher9.dockHeight);
            launcher9.slidingPanel.setShadowHeight(0);
            SlidingUpPanelLayout slidingUpPanelLayout = launcher9.slidingPanel;
            if (slidingUpPanelLayout != null) {
                // The panel starts collapsed.
                slidingUpPanelLayout.setPanelState(PanelState.COLLAPSED);
            }
            launcher9.allAppsLayout = (RelativeLayout) relativeLayout.findViewById(R.id.slidingLayoutAllApps);
            // The all-apps layout starts fully transparent (alpha 0).
            launcher9.allAppsLayout.setAlpha(0.0f);
            RelativeLayout allAppsWindowFullscreen = (RelativeLayout) relativeLayout.findViewById(R.id.fragmentHomeBase);
            SlidingUpPanelLayout panelLayout = launcher9.slidingPanel;
            // The slide listener gets the Launcher and the seat view.
            PanelSlideListener slideListener = new PanelSlideListener(launcher9, seat);
            // register the dock listener with the panel's listener list
            panelLayout.addPanelSlideListener(slideListener);
            // The side panel controller wraps the all-apps layout in dock mode, and the bare side
            // layout in side mode.
            launcher9.sidePanelController = new SidePanelController(launcher9.allAppsLayout);
            // The main page is built again here and nested inside the inflated dock layout's home
            // base, with a mode 0 PageTouchListener.
            RelativeLayout base = launcher9.pageBuilder.buildMainPage();
            allAppsWindowFullscreen.addView(base);
            base.setOnTouchListener(new PageTouchListener(launcher9, Launcher.instance, 0));
            // The whole inflated layout is returned, not just the main page inside it.
            return relativeLayout;
        }
        if (((Launcher) this.host).pageBuilder.themeListType.equals("THEME_APP_LIST_TYPE_SIDE") && ((Launcher) this.host).pageBuilder.dockColumns == position) {
            // In side mode the page is an empty full-size RelativeLayout that is handed to a new
            // SidePanelController.
            RelativeLayout sidePanelLayout = new RelativeLayout(Launcher.instance);
            ViewHelpers.setLayoutSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, sidePanelLayout);
            ((Launcher) this.host).sidePanelController = new SidePanelController(sidePanelLayout);
            return sidePanelLayout;
        }
        HomePageBuilder homePageBuilder = ((Launcher) this.host).pageBuilder;
        if (homePageBuilder.gridRows == position) {
            // buildMainPage is called at gridRows even when dock mode has already built a main
            // page at dockColumns, so each call makes a separate instance.
            return homePageBuilder.buildMainPage();
        }
        // Builds the weather dashboard. Its size comes from Launcher.instance and its colour and
        // typeface from the current theme. Several views are saved on the page builder, which this
        // call overwrites each time it builds.
        if (position == 0) {
            HomePageBuilder homePageBuilder2 = ((Launcher) this.host).pageBuilder;
            Launcher launcher = Launcher.instance;
            int width = launcher.screenWidth;
            int height = launcher.screenHeight;
            int padding = launcher.padding;
            Typeface typeface = launcher.getThemeTypeface();
            String accentColor = Launcher.instance.getThemeColor();
            // The arcs are one sixteenth of the screen height, and the content area is the rest.
            // For example, 2000 px gives arcHeight 125 and sHeight 1875, stored on the builder.
            int arcHeight = height / 16;
            homePageBuilder2.sHeight = height - arcHeight;
            RelativeLayout background = new RelativeLayout(homePageBuilder2.context);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT);
            background.setLayoutParams(layoutParams);
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            background.setBackgroundColor(Color.TRANSPARENT);
            // The content area is centred in the full-height background. With height 2000 it spans
            // about y 62 to 1937 and overlaps each 125 px arc by half.
            RelativeLayout pageView = new RelativeLayout(homePageBuilder2.context);
            RelativeLayout.LayoutParams background2 = new RelativeLayout.LayoutParams(width, homePageBuilder2.sHeight);
            pageView.setLayoutParams(background2);
            background2.addRule(RelativeLayout.CENTER_IN_PARENT);
            pageView.setBackgroundColor(Color.TRANSPARENT);
            background.addView(pageView);
            homePageBuilder2.topArc = new WeatherGlyphView(width, arcHeight, 1, homePageBuilder2.context, accentColor);
            RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(width, arcHeight);
            homePageBuilder2.topArc.setLayoutParams(layoutParams2);
            homePageBuilder2.topArc.setBackgroundColor(Color.TRANSPARENT);
            background.addView(homePageBuilder2.topArc);
            // The arcs and other drawn views register with addTrackedView. Views that take touches
            // use addTrackedTouchView.
            Launcher.viewTracker.addTrackedView(homePageBuilder2.topArc);
            homePageBuilder2.bottomArc = new WeatherGlyphView(width, arcHeight, 1, homePageBuilder2.context, accentColor);
            RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(width, arcHeight);
            homePageBuilder2.bottomArc.setLayoutParams(layoutParams3);
            homePageBuilder2.bottomArc.setBackgroundColor(Color.TRANSPARENT);
            // The bottom arc is the same view type as the top arc, turned 180 degrees and aligned
            // to the parent bottom.
            homePageBuilder2.bottomArc.setRotation(180.0f);
            layoutParams3.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            background.addView(homePageBuilder2.bottomArc);
            Launcher.viewTracker.addTrackedView(homePageBuilder2.bottomArc);
            // The temperature widget sits sHeight / 11 from the top. For example, 1875 / 11 = 170
            // px.
            int tempTop = homePageBuilder2.sHeight / 11;
            Context context = homePageBuilder2.context;
            String dialColor = Launcher.instance.getThemeColor();
            // A column is one fifth of the width, and the temperature widget is a square of that
            // minus the padding. For example, 1080 / 5 = 216 and 216 - 30 = 186 px.
            int columnWidth = width / 5;
            int tempSize = columnWidth - padding;
            Typeface tempTypeface = Launcher.instance.getThemeTypeface();
            // The view's fields are set directly after construction. Its labels start empty and
            // its temperature starts at 0.
            TemperatureView temperatureView = new TemperatureView(context);
            temperatureView.label = "";
            temperatureView.unit = "";
            temperatureView.temperature = 0;
            temperatureView.attached = false;
            temperatureView.typeface = tempTypeface;
            temperatureView.text = dialColor;
            WeatherData weatherData = homePageBuilder2.prefs;
            temperatureView.weather = weatherData;
            // When tempSize is 0 the size fields, paints, path and gradient stay unset.
            if (tempSize != 0 && tempSize != 0) {
                temperatureView.size = tempSize;
                temperatureView.height = tempSize;
                // The stroke width is a thirtieth of the size. For example, 186 / 30 = 6 px.
                temperatureView.strokeWidth = tempSize / 30;
                temperatureView.textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
                temperatureView.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                temperatureView.path = new Path();
                // The vertical gradient runs from y 0 to tempSize between two colours that
                // ColorGradients.parseColor builds from dialColor with different prefixes. REPEAT
                // tiles it past that range.
                temperatureView.gradient = new LinearGradient(0.0f, 0.0f, 0.0f, tempSize, ColorGradients.parseColor("#25", dialColor), ColorGradients.parseColor("#A6", dialColor), Shader.TileMode.REPEAT);
            }
            // Touches go to a TouchZoneAction sized to the widget, with mode 5.
            temperatureView.setOnTouchListener(new TouchZoneAction(temperatureView, context, tempSize, tempSize, 5));
            homePageBuilder2.temperatureView = temperatureView;
            RelativeLayout.LayoutParams layoutParams4 = new RelativeLayout.LayoutParams(tempSize, tempSize);
            homePageBuilder2.temperatureView.setLayoutParams(layoutParams4);
            // setY places the widget at an absolute y of tempTop inside the content area, while
            // the rule centres it horizontally.
            homePageBuilder2.temperatureView.setY(tempTop);
            layoutParams4.addRule(RelativeLayout.CENTER_HORIZONTAL);
            homePageBuilder2.temperatureView.setBackgroundColor(Color.TRANSPARENT);
            Launcher.viewTracker.addTrackedTouchView(homePageBuilder2.temperatureView);
            pageView.addView(homePageBuilder2.temperatureView);
            // The dial is a square of the width minus one column. For example, 1080 - 216 = 864
            // px.
            int dialSize = width - columnWidth;
            RelativeLayout weatherCard = new RelativeLayout(homePageBuilder2.context);
            RelativeLayout.LayoutParams layoutParams5 = new RelativeLayout.LayoutParams(dialSize, dialSize);
            weatherCard.setLayoutParams(layoutParams5);
            layoutParams5.addRule(RelativeLayout.CENTER_IN_PARENT);
            // The card is moved down by sHeight / 40. For example, 1875 / 40 = 46.875 px.
            weatherCard.setY(homePageBuilder2.sHeight / 40.0f);
            weatherCard.setBackgroundColor(Color.parseColor("#0000FF00"));
            pageView.addView(weatherCard);
            Context context2 = homePageBuilder2.context;
            WeatherDialView weatherDialView = new WeatherDialView(context2);
            weatherDialView.unit = "";
            weatherDialView.labelTop = "";
            weatherDialView.labelMiddle = "";
            weatherDialView.labelBottom = "";
            weatherDialView.topRange = "";
            weatherDialView.middleRange = "";
            weatherDialView.bottomRange = "";
            weatherDialView.attached = false;
            weatherDialView.typeface = typeface;
            weatherDialView.weather = weatherData;
            // Worked example for dialSize 864: viewWidth = 864 / 35 = 24, highTemp = 12, centerX =
            // centerY = 432, radius = 432 - 12 = 420.
            if (dialSize != 0 || dialSize != 0) {
                weatherDialView.viewHeight = dialSize;
                weatherDialView.viewWidth = dialSize / 35;
                weatherDialView.title = accentColor;
                weatherDialView.highTemp = weatherDialView.viewWidth / 2;
                weatherDialView.centerX = dialSize / 2;
                weatherDialView.centerY = dialSize / 2;
                weatherDialView.radius = weatherDialView.centerX - weatherDialView.highTemp;
                weatherDialView.arcPath = new Path();
                weatherDialView.arcBounds = new RectF();
                weatherDialView.strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                weatherDialView.textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            }
            // The dial's touch action uses mode 0 and spans the whole square.
            weatherDialView.setOnTouchListener(new TouchZoneAction(weatherDialView, context2, dialSize, dialSize, 0));
            RelativeLayout.LayoutParams layoutParams6 = new RelativeLayout.LayoutParams(dialSize, dialSize);
            weatherDialView.setLayoutParams(layoutParams6);
            layoutParams6.addRule(RelativeLayout.CENTER_IN_PARENT);
            weatherDialView.setBackgroundColor(Color.parseColor("#00ff0000"));
            Launcher.viewTracker.addTrackedTouchView(weatherDialView);
            weatherCard.addView(weatherDialView);
            // The overlay has the same size and centre as the dial. It is added to the card after
            // the dial, so it draws on top and gets touches before the dial.
            CoordinateDialView gestureOverlay = new CoordinateDialView(dialSize, dialSize, homePageBuilder2.context, typeface, homePageBuilder2.prefs, accentColor);
            RelativeLayout.LayoutParams layoutParams7 = new RelativeLayout.LayoutParams(dialSize, dialSize);
            gestureOverlay.setLayoutParams(layoutParams7);
            layoutParams7.addRule(RelativeLayout.CENTER_IN_PARENT);
            gestureOverlay.setBackgroundColor(Color.TRANSPARENT);
            Launcher.viewTracker.addTrackedTouchView(gestureOverlay);
            weatherCard.addView(gestureOverlay);
            // The sun view is built from the same context as the temperature widget. For dialSize
            // 864: radius 24, inset 12, centre 432, size 432 - 12 = 420.
            SunIconView sunIconView = new SunIconView(context);
            sunIconView.attached = false;
            sunIconView.color = accentColor;
            if (dialSize != 0 || dialSize != 0) {
                sunIconView.radius = dialSize / 35;
                sunIconView.inset = sunIconView.radius / 2;
                sunIconView.centerX = dialSize / 2;
                sunIconView.centerY = dialSize / 2;
                sunIconView.size = sunIconView.centerX - sunIconView.inset;
                sunIconView.bounds = new RectF();
                sunIconView.strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            }
            RelativeLayout.LayoutParams layoutParams8 = new RelativeLayout.LayoutParams(dialSize, dialSize);
            sunIconView.setLayoutParams(layoutParams8);
            layoutParams8.addRule(RelativeLayout.CENTER_IN_PARENT);
            // It gets the same sHeight / 40 offset as the weather card. Both are centred in their
            // parents, so it lines up over the dial even though it is added to the background and
            // not to the content area.
            sunIconView.setY(homePageBuilder2.sHeight / 40.0f);
            sunIconView.setBackgroundColor(Color.parseColor("#00ff0000"));
            background.addView(sunIconView);
            Launcher.viewTracker.addTrackedView(sunIconView);
            // The reload button is a square of one seventh of the width, centred inside the sun
            // view. For example, 1080 / 7 = 154 px with centre 77.
            int reloadSize = width / 7;
            ReloadButton reloadButton = new ReloadButton(context);
            reloadButton.spinning = false;
            reloadButton.strokeColor = accentColor;
            if (reloadSize != 0 || reloadSize != 0) {
                reloadButton.iconPadding = reloadSize;
                reloadButton.iconRadius = reloadSize;
                reloadButton.iconDivider = reloadSize / 35;
                reloadButton.centerY = reloadButton.centerX = reloadSize / 2;
                reloadButton.animColors = new Paint(Paint.ANTI_ALIAS_FLAG);
            }
            RelativeLayout.LayoutParams layoutParams9 = new RelativeLayout.LayoutParams(reloadSize, reloadSize);
            reloadButton.setLayoutParams(layoutParams9);
            layoutParams9.addRule(RelativeLayout.CENTER_IN_PARENT);
            reloadButton.setBackgroundColor(Color.TRANSPARENT);
            sunIconView.addView(reloadButton);
            Launcher.viewTracker.addTrackedView(reloadButton);
            // The pivot is the float version of the button centre, for example 1080 / 7 / 2 ≈
            // 77.14. With repeat count 3 the 300 ms turn runs four times, 1.2 s in total. It is
            // only stored here, not started.
            float pivot = width / 7.0f / 2.0f;
            Animation rotateAnimation = new RotateAnimation(0.0f, 360.0f, pivot, pivot);
            rotateAnimation.setInterpolator(new LinearInterpolator());
            rotateAnimation.setRepeatCount(3);
            rotateAnimation.setDuration(300L);
            reloadButton.spinAnimation = rotateAnimation;
            // The reload icon fills the button square, scaled to fit and tinted white.
            ImageView imageView = new ImageView(context);
            RelativeLayout.LayoutParams layoutParams10 = new RelativeLayout.LayoutParams(reloadSize, reloadSize);
            imageView.setLayoutParams(layoutParams10);
            layoutParams10.addRule(RelativeLayout.CENTER_IN_PARENT);
            imageView.setImageResource(R.drawable.ic_reload);
            imageView.setColorFilter(Color.WHITE);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            reloadButton.addView(imageView);
            // Clicks on the button go to a ReloadClickListener with mode 8.
            reloadButton.setOnClickListener(new ReloadClickListener(8));
            Context context3 = homePageBuilder2.context;
            // The condition view is the dial width minus four paddings wide and a sixth of that
            // tall. For example, 864 - 120 = 744 and 744 / 6 = 124 px, with strokeWidth 744 / 30 =
            // 24.
            int conditionWidth = dialSize - (padding * 4);
            int conditionHeight = conditionWidth / 6;
            Typeface conditionTypeface = Launcher.instance.getThemeTypeface();
            WeatherConditionView weatherConditionView = new WeatherConditionView(context3);
            weatherConditionView.conditionText = "";
            weatherConditionView.temperatureText = "";
            weatherConditionView.attached = false;
            weatherConditionView.typeface = conditionTypeface;
            weatherConditionView.weather = weatherData;
            // Unlike the temperature check, this uses ||, so the fields are set unless both sizes
            // are 0.
            if (conditionWidth != 0 || conditionHeight != 0) {
                weatherConditionView.size = conditionWidth;
                weatherConditionView.height = conditionHeight;
                weatherConditionView.strokeWidth = conditionWidth / 30;
                weatherConditionView.textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
                weatherConditionView.path = new Path();
            }
            weatherConditionView.setOnTouchListener(new TouchZoneAction(weatherConditionView, context3, conditionWidth, conditionHeight, 6));
            homePageBuilder2.conditionView = weatherConditionView;
            RelativeLayout.LayoutParams layoutParams11 = new RelativeLayout.LayoutParams(conditionWidth, conditionHeight);
            homePageBuilder2.conditionView.setLayoutParams(layoutParams11);
            layoutParams11.addRule(RelativeLayout.CENTER_IN_PARENT);
            // The y position is 33% of the full screen height, not of sHeight. For example, 2000
            // gives 660 px.
            homePageBuilder2.conditionView.setY(height * 33.0f / 100.0f);
            homePageBuilder2.conditionView.setBackgroundColor(Color.TRANSPARENT);
            Launcher.viewTracker.addTrackedTouchView(homePageBuilder2.conditionView);
            pageView.addView(homePageBuilder2.conditionView);
            Context context4 = homePageBuilder2.context;
            // The label is two thirds of the width and 10% of the height. For example, 1080 - 360
            // = 720 by 200 px, placed one padding from the top.
            int labelWidth = width - (width / 3);
            int labelHeight = (height * 10) / 100;
            WeatherLabelView labelView = new WeatherLabelView(labelWidth, labelHeight, context4, typeface);
            RelativeLayout.LayoutParams dialLayoutParams = new RelativeLayout.LayoutParams(labelWidth, labelHeight);
            labelView.setLayoutParams(dialLayoutParams);
            dialLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            labelView.setY(Launcher.instance.padding);
            labelView.setBackgroundColor(Color.parseColor("#0000FF00"));
            pageView.addView(labelView);
            Launcher.viewTracker.addTrackedView(labelView);
            Context context5 = homePageBuilder2.context;
            // The side buttons are each a quarter of the width and a sixth of the width in height,
            // for example 270 x 180 px. They are centred vertically.
            int sideWidth = (width * 25) / 100;
            int sideHeight = width / 6;
            Typeface sideTypeface = Launcher.instance.getThemeTypeface();
            WeatherData weatherData3 = homePageBuilder2.prefs;
            // The two side labels share the same size, colour and data source and differ only in
            // the final argument, 1 for A and 0 for B. Both register as touch views.
            homePageBuilder2.itemButtonA = new TemperatureLabel(context5, sideWidth, sideHeight, accentColor, sideTypeface, weatherData3, 1);
            RelativeLayout.LayoutParams layoutParams12 = new RelativeLayout.LayoutParams(sideWidth, sideHeight);
            homePageBuilder2.itemButtonA.setLayoutParams(layoutParams12);
            layoutParams12.addRule(RelativeLayout.CENTER_VERTICAL);
            homePageBuilder2.itemButtonA.setX((width * 2) / 100.0f);
            homePageBuilder2.itemButtonA.setY((Launcher.instance.screenHeight * 2.0f) / 100.0f);
            homePageBuilder2.itemButtonA.setBackgroundColor(Color.TRANSPARENT);
            pageView.addView(homePageBuilder2.itemButtonA);
            Launcher.viewTracker.addTrackedTouchView(homePageBuilder2.itemButtonA);
            homePageBuilder2.itemButtonB = new TemperatureLabel(context5, sideWidth, sideHeight, accentColor, Launcher.instance.getThemeTypeface(), homePageBuilder2.prefs, 0);
            RelativeLayout.LayoutParams layoutParams13 = new RelativeLayout.LayoutParams(sideWidth, sideHeight);
            homePageBuilder2.itemButtonB.setLayoutParams(layoutParams13);
            layoutParams13.addRule(RelativeLayout.CENTER_VERTICAL);
            layoutParams13.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            homePageBuilder2.itemButtonB.setX((-(width * 2)) / 100.0f);
            homePageBuilder2.itemButtonB.setY((Launcher.instance.screenHeight * 2) / 100.0f);
            homePageBuilder2.itemButtonB.setBackgroundColor(Color.TRANSPARENT);
            pageView.addView(homePageBuilder2.itemButtonB);
            Launcher.viewTracker.addTrackedTouchView(homePageBuilder2.itemButtonB);
            // The background is returned as the page. The arcs, temperature, condition and side
            // label views stay referenced from the builder.
            return background;
        }
        HomePageBuilder homePageBuilder3 = ((Launcher) this.host).pageBuilder;
        if (homePageBuilder3.defaultSpan == position) {
            // The music page is built only when no earlier check matched this position.
            return homePageBuilder3.buildMusicPage();
        }
        if (homePageBuilder3.unsetIndex == position) {
            // The unsetIndex position gets no view, and the constructor stores this null in
            // launcher.pages.
            return null;
        }
        // Any position that matches none of the indices above gets an empty page with a white
        // background.
        RelativeLayout blankPage = new RelativeLayout(Launcher.instance);
        // The white background makes the unused position show as a plain white page.
        blankPage.setBackgroundColor(Color.WHITE);
        return blankPage;
    }

    /**
     * Overridden with an empty body, so nothing runs when the pager finishes a batch of add and
     * remove calls.
     */
    @Override
    public void finishUpdate(ViewGroup container) {
    }
}
