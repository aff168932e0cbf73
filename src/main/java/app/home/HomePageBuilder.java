/*
 * Builds two screens in code from the Launcher.instance screen size, unitSize, theme colour and
 * typeface. The constructor fixes layout constants and writes app-name, icon-pack and icon-colour
 * entries into the WeatherData store. buildMainPage creates the page animations, then a search
 * bar, settings button, gauge, clock, battery and date rings, a wave bar with clock text and up to
 * five shortcut icons. buildMusicPage needs holder.player set first: it rebuilds the arcs and
 * control shapes and re-lays out the player's child views, clearing and refilling their containers
 * on each call. Public fields expose every built view, and most are also passed to
 * Launcher.viewRegistry.
 */
package app.home;

import android.content.Context;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lw.creativelauncher.Launcher;
import com.lw.creativelauncher.R;
import com.lw.creativelauncher.customkeyboard.CustomKeyboardView1;
import com.lw.creativelauncher.customkeyboard.CustomKeyboardView2;

import java.util.List;

import app.dial.WaveIconView;
import app.dial.ClockView;
import app.dial.TemperatureLabel;
import app.dial.WeatherGlyphView;
import app.dial.SearchBarView;
import app.dial.OutlineView;
import app.dial.ClockTextView;
import app.dial.ColorShapeView;
import app.dial.TemperatureView;
import app.dial.WeatherConditionView;
import app.dial.BatteryView;
import app.dial.DateDialView;
import app.dial.TouchZoneAction;
import app.dial.WidgetTouchHandler;

import app.control.RoundButton;
import app.control.SemiCircleButton;
import app.control.IconButtonView;

import util.WeatherData;
import app.core.ItemConfig;
import util.ForecastText;

import app.icon.AppIconView;
import app.music.EqualizerView;
import app.music.MusicPlayerView;
import app.graphics.ArcHelper;
import app.config.AppConstants;
import util.ViewHelpers;
import app.music.PlayerHolder;

/**
 * Holds the views built by the two page methods in public fields. The constructor sets none of the
 * view fields, so each stays null until the matching build method runs. Every build creates new
 * views and overwrites the fields; the exception is the player reached through holder.
 */
public final class HomePageBuilder {

    /**
     * Root of the main page and the value buildMainPage returns: screenWidth wide and MATCH_PARENT
     * tall.
     */
    public RelativeLayout rootLayout;
    /**
     * Centred child of rootLayout, sHeight tall. It holds the search bar, settings button, gauge,
     * dial ring container, wave bar and shortcut icons.
     */
    public RelativeLayout contentLayout;
    public SearchBarView searchBar;
    public IconButtonView settingsButton;
    public ColorShapeView gaugeView;
    /**
     * A strip screenWidth wide and arcHeight tall at the top of whichever page built it. bottomArc
     * is the same view type turned 180 degrees and aligned to the bottom.
     */
    public WeatherGlyphView topArc;
    public WeatherGlyphView bottomArc;
    public SemiCircleButton leftSemiButton;
    public SemiCircleButton rightSemiButton;
    public DateDialView calendarView;
    public BatteryView batteryView;
    public ClockView dialView;
    public WaveIconView clockView;

    /**
     * Set only by buildMusicPage. Both are squares with side screenWidth/3 less a quarter of that,
     * and rightOrbit is turned 180 degrees.
     */
    public WeatherGlyphView leftOrbit;
    public WeatherGlyphView rightOrbit;

    public final int gridColumns;
    public final int gridRows;
    public final int dockColumns;
    public final int defaultSpan;
    public final int unsetIndex;

    public final String defaultThemeColor;
    public final String fontPath;
    public final int dockLabelSize;
    public final int labelMargin;

    public final String whiteHex;
    public final String themeName;
    public final int cornerRadius;
    public final int shadowDepth;
    public final int cellSize;
    public final int borderSize;
    public final String edgeHex;
    public final int slotWidth;
    public final int strokeThickness;
    /**
     * Created by buildMainPage and null before it runs. Only bottomDownAnim and bottomUpAnim are
     * started there, and only bottomUpAnim and angleScaleAnim get listeners.
     */
    public Animation bottomDownAnim;
    public Animation bottomUpAnim;
    public Animation angleScaleAnim;
    public Animation batteryUpAnim;
    public Animation calendarDownAnim;
    public final String themeListType;
    public TranslateAnimation slideInFromRight;
    public TranslateAnimation slideInFromLeft;
    public final float controlAlpha;
    public ScaleAnimation scaleGrow;
    public ScaleAnimation scaleBounce;
    public TranslateAnimation slideRightOnce;
    public TranslateAnimation slideLeftOnce;
    public Animation circleUpShort;
    public Animation circleUpMid;
    public Animation circleUpLong;
    /**
     * Shortcut slots 0 to 4, in this order. A slot's field is set only when
     * ForecastText.hasShortcut confirms an entry for its index; otherwise it keeps its earlier
     * value, which is null before the first build.
     */
    public AppIconView row1Cell3;
    public AppIconView row1Cell4;
    public AppIconView row2Cell2;
    public AppIconView row2Cell3;
    public AppIconView row2Cell4;

    public TemperatureLabel itemButtonA;
    public TemperatureLabel itemButtonB;
    public WeatherConditionView conditionView;
    public TemperatureView temperatureView;

    /**
     * Must hold a player before buildMusicPage runs, because that method reads holder.player with
     * no null check.
     */
    public PlayerHolder holder;
    public final int titleSize;
    public final int overlayAlpha;
    public final Context context;
    /**
     * Preference store: written by the constructor, and read by buildMusicPage for the shuffle and
     * repeat flags.
     */
    public final WeatherData prefs;
    /**
     * Usable page height: screenHeight minus a sixteenth of it. Both build methods recompute it,
     * giving 1800 for a 1920-pixel-tall screen.
     */
    public int sHeight;
    public final int unset;

    /**
     * Stores context and weatherData and fixes the constants. Launcher.instance must already
     * exist, because themeName is read from it here.
     */
    public  HomePageBuilder(Launcher context, Launcher launcher, WeatherData weatherData) {
        themeListType = "THEME_APP_LIST_TYPE_SIDE";
        gridColumns = 4;
        gridRows = 2;
        dockColumns = 3;
        defaultSpan = 1;
        unsetIndex = -1;
        defaultThemeColor = "1be0f2";
        fontPath = "fonts/Alata-Regular.ttf";
        whiteHex = "FFFFFF";
        titleSize = 46;
        unset = -1;
        cornerRadius = 15;
        shadowDepth = 20;
        cellSize = 100;
        borderSize = 100;
        dockLabelSize = 55;
        labelMargin = 55;
        slotWidth = 100;
        strokeThickness = 3;
        edgeHex = "1be0f2";
        themeName = Launcher.instance.getThemeName();
        overlayAlpha = 33;
        controlAlpha = 0.1f;
        this.context = context;
        this.prefs = weatherData;

        String appName = AppConstants.appName;
        // Every construction writes these six entries: the app name, an empty icon-pack name, and
        // white for both icon colours with their enable flags set to true. This happens before
        // either page is built.
        weatherData.putString(R.string.pref_key__app_name, context.getString(R.string.app_name));
        weatherData.putString(R.string.pref_key__iconpack_xml_name, "");
        weatherData.putBoolean(R.string.pref_key__is_color_set_on_white_icon, true);
        weatherData.putColor(R.string.pref_key__white_icon_color, "ffffff");
        weatherData.putBoolean(R.string.pref_key__is_color_set_on_line_icon, true);
        weatherData.putColor(R.string.pref_key__line_icon_color, "ffffff");
    }

    /**
     * Creates all animations first, because two of them are started on the arcs near the end. It
     * then sizes each widget from the screen, registers it and returns rootLayout. Calling it
     * again builds a new tree and overwrites every field.
     */
    public final RelativeLayout buildMainPage() {
        // Root layout which covers full screen
        rootLayout = new RelativeLayout(context);
        RelativeLayout.LayoutParams rootParams = new RelativeLayout.LayoutParams( Launcher.instance.screenWidth, ViewGroup.LayoutParams.MATCH_PARENT
                );
        rootLayout.setLayoutParams(rootParams);

        Animation fadeIn = new AlphaAnimation(0.4f, 1.0f);
        fadeIn.setDuration(1000);
        fadeIn.setRepeatMode(Animation.REVERSE);
        fadeIn.setRepeatCount(Animation.INFINITE);

        // RELATIVE_TO_SELF 2.0 starts the view two of its own widths to the right and ends at its
        // laid-out position; slideInFromLeft mirrors it with -2.0. For a 120-pixel-wide view that
        // is a 240-pixel slide over 500 ms.
        slideInFromRight = new TranslateAnimation(Animation.RELATIVE_TO_SELF, +2.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);

        slideInFromRight.setDuration(500);
        slideInFromLeft = new TranslateAnimation(Animation.RELATIVE_TO_SELF, -2.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        slideInFromLeft.setDuration(500);
        ScaleAnimation scaleUp = new ScaleAnimation(1f, 1f, 0f, 1f,
                0.0f, 0.0f);
        scaleUp.setDuration(300);

        ScaleAnimation scaleDown = new ScaleAnimation(1f, 1f, 1f, 0f,
                0.0f, 0.0f);
        scaleDown.setDuration(300);

        // Same motions as the slide-in pair, with the repeat count set to zero explicitly, so each
        // one plays a single time.
        slideRightOnce = new TranslateAnimation(Animation.RELATIVE_TO_SELF, +2.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        slideRightOnce.setDuration(500);
        slideRightOnce.setRepeatCount(0);
        slideLeftOnce = new TranslateAnimation(Animation.RELATIVE_TO_SELF, -2.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        slideLeftOnce.setDuration(500);
        slideLeftOnce.setRepeatCount(0);

        // Grows only vertically, from 20% to full height. The pivot is half the parent's width and
        // a tenth of the parent's height, measured in the view's own coordinates.
        scaleGrow = new ScaleAnimation(1f, 1f, 0.2f, 1f,
                Animation.RELATIVE_TO_PARENT, 0.5f,
                Animation.RELATIVE_TO_PARENT, 0.1f);
        scaleGrow.setDuration(500);

        // Scales both axes up from 20%, pivoting at half the parent's width and 80% of the
        // parent's height.
        scaleBounce = new ScaleAnimation(0.2f, 1f, 0.2f, 1f,
                Animation.RELATIVE_TO_PARENT, 0.5f,
                Animation.RELATIVE_TO_PARENT, 0.8f);
        scaleBounce.setDuration(500);

        // circle_up is loaded three times because each Animation object carries a single duration.
        // Sharing one instance would leave all three at the last value set.
        circleUpShort = AnimationUtils.loadAnimation(context, R.anim.circle_up);
        circleUpShort.setDuration(300);
        circleUpMid = AnimationUtils.loadAnimation(context, R.anim.circle_up);
        circleUpMid.setDuration(500);
        circleUpLong = AnimationUtils.loadAnimation(context, R.anim.circle_up);
        circleUpLong.setDuration(700);
        // bottom_down and bottom_up keep the durations from their resource files. They are started
        // on topArc and bottomArc further down.
        bottomDownAnim = AnimationUtils.loadAnimation(context, R.anim.bottom_down);
        bottomUpAnim = AnimationUtils.loadAnimation(context, R.anim.bottom_up);
        // These three are each loaded again just below. The instances that stay in the fields are
        // the later loads, at 700, 500 and 800 ms.
        angleScaleAnim = AnimationUtils.loadAnimation(context, R.anim.angle_scal);
        angleScaleAnim.setDuration(300);
        batteryUpAnim = AnimationUtils.loadAnimation(context, R.anim.battery_up);
        batteryUpAnim.setDuration(300);
        calendarDownAnim = AnimationUtils.loadAnimation(context, R.anim.calender_down);
        calendarDownAnim.setDuration(500);
        angleScaleAnim = AnimationUtils.loadAnimation(context, R.anim.angle_scal);
        angleScaleAnim.setDuration(700);
        batteryUpAnim = AnimationUtils.loadAnimation(context, R.anim.battery_up);
        batteryUpAnim.setDuration(500);
        calendarDownAnim = AnimationUtils.loadAnimation(context, R.anim.calender_down);
        calendarDownAnim.setDuration(800);

        // Passes the theme colour to both keyboard classes through static calls, before any view
        // of this page exists.
        CustomKeyboardView1.setColor(Launcher.instance.getThemeColor());
        CustomKeyboardView2.setColor(Launcher.instance.getThemeColor());
        int screenWidth = Launcher.instance.screenWidth;
        int screenHeight = Launcher.instance.screenHeight;
        Typeface typeface = Launcher.instance.getThemeTypeface();
        String colorHex = Launcher.instance.getThemeColor();
        // For a 1080 by 1920 screen: arcHeight = 120 and sHeight = 1800. Most sizes below derive
        // from these two values and the width.
        int arcHeight = screenHeight / 16;
        sHeight = screenHeight - arcHeight;
        // Content layout for the main content in the center
        contentLayout = new RelativeLayout(context);
        RelativeLayout.LayoutParams contentParams = new RelativeLayout.LayoutParams(
                screenWidth, sHeight );
        contentLayout.setLayoutParams(contentParams);
        // The rule is added after setLayoutParams and still applies, because the view holds this
        // same params object and rules are read at layout time. The same pattern recurs below.
        contentParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        contentLayout.setBackgroundColor(Color.TRANSPARENT);
        rootLayout.addView(contentLayout);

        // dialMargin is a third of the width (360), which makes the search bar 720 wide; it later
        // gives the clock dial's side. searchHeight = 1800/15 = 120 and searchStroke = 720/60 =
        // 12.
        ViewGroup searchGroup = contentLayout;
        Context searchContext = this.context;
        int dialMargin = screenWidth / 3;
        int searchWidth = screenWidth - dialMargin;
        int searchHeight = sHeight / 15;
        int searchStroke = searchWidth / 60;
        SearchBarView searchBarView = new SearchBarView(searchContext);
        searchBarView.hint = "";
        searchBarView.attached = false;
        // The theme colour hex is stored in the field named text.
        searchBarView.text = colorHex;
        searchBarView.typeface = (typeface);
        // Sizes, paints, path and the localised hint are assigned only when at least one dimension
        // is nonzero. If both are zero, the hint stays the empty string set above.
        if (searchWidth != 0 || searchHeight != 0) {
            searchBarView.context = (searchContext);
            searchBarView.width = (searchWidth);
            searchBarView.height = (searchHeight);
            searchBarView.strokeWidth = (searchWidth / 40);
            searchBarView.path = (new Path());
            searchBarView.textPaint = (new TextPaint(Paint.ANTI_ALIAS_FLAG));
            searchBarView.paint = (new Paint(Paint.ANTI_ALIAS_FLAG));
            searchBarView.hint = (searchContext.getResources().getString(R.string.search));
        }
        // The handler receives the view, its size and a final value. That value is 4 here and 7
        // for the settings button.
        searchBarView.setOnTouchListener(new TouchZoneAction(searchBarView, searchContext, searchWidth, searchHeight, 4));
        this.searchBar = searchBarView;
        // These LinearLayout params are converted when the bar is added to contentLayout, which is
        // a RelativeLayout. Width and height carry over; the 3.0 weight has no effect there.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(searchWidth, searchHeight, 3.0f);

        searchBar.setLayoutParams(layoutParams);
        // Absolute placement inside contentLayout. X = 540 - 360 = 180 centres the 720-pixel bar,
        // and Y = 1800/9 = 200.
        searchBar.setX((screenWidth / 2.0f) - ((float) searchWidth / 2));
        searchBar.setY(sHeight / 9.0f);
        searchBar.setBackgroundColor(Color.TRANSPARENT);
        Launcher.viewRegistry.register(searchBar);

        // One sixth of the bar wide (120 for a 720 bar) and the bar's full height, padded by
        // searchStroke on every side.
        ImageView icon1 = new ImageView(searchContext);
        RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(
                searchWidth/6, (searchHeight));
        params1.addRule(RelativeLayout.CENTER_IN_PARENT);
        icon1.setLayoutParams(params1);
        icon1.setImageResource(R.drawable.search);
        icon1.setBackgroundColor(Color.TRANSPARENT);
        icon1.setPadding(searchStroke,searchStroke,searchStroke,searchStroke);
        searchBar.addView(icon1);
        // Google app icon
        ImageView googleAppIcon = new ImageView(searchContext);
        RelativeLayout.LayoutParams googleParams = new RelativeLayout.LayoutParams(
                searchWidth/6, (searchHeight));
        googleParams.addRule(RelativeLayout.CENTER_VERTICAL);
        googleAppIcon.setLayoutParams(params1);

        googleAppIcon.setImageResource(R.drawable.com_google_android_googlequicksearchbox);
        googleAppIcon.setBackgroundColor(Color.TRANSPARENT);

        // Set padding for the icon
        googleAppIcon.setX(searchWidth - (float) searchWidth / 6.0f * 2.0f);
        googleAppIcon.setPadding(searchStroke*2, searchStroke*2, searchStroke*2, searchStroke*2);
        searchBar.addView(googleAppIcon);
        searchGroup.addView(searchBar);

        ViewGroup settingsGroup = contentLayout;
        Context settingsContext = this.context;
        // For width 1080: settingsWidth = 154 becomes the height and settingsButtonWidth = 231 the
        // width. X = 1080 - 231 = 849, so the right edge meets the screen edge, and Y = 1800/5 =
        // 360.
        int settingsWidth = screenWidth / 7;
        int settingsButtonWidth = (settingsWidth * 3) / 2;
        int settingsMargin = screenWidth - settingsButtonWidth;
        int settingsY = sHeight / 5;
        IconButtonView settingsButtonView = new IconButtonView(settingsContext);
        settingsButtonView.attached = (false);
        settingsButtonView.color = (colorHex);
        if (settingsButtonWidth != 0 || settingsWidth != 0) {
            settingsButtonView.width = (settingsButtonWidth);
            settingsButtonView.height = (settingsWidth);
            // Derived from the two sizes: stroke 231/35 = 6, icon 231/3 = 77, vertical centre
            // 154/2 = 77.
            settingsButtonView.strokeWidth = (settingsButtonWidth / 35);
            settingsButtonView.iconSize = (settingsButtonWidth / 3);
            settingsButtonView.centerY = (settingsWidth / 2);
            settingsButtonView.paint = (new Paint(Paint.ANTI_ALIAS_FLAG));
            settingsButtonView.icon = (settingsContext.getResources().getDrawable(R.drawable.settings));
        }
        settingsButtonView.setOnTouchListener(new TouchZoneAction(settingsButtonView, settingsContext, settingsButtonWidth, settingsWidth, 7));
        this.settingsButton = settingsButtonView;
        LinearLayout.LayoutParams settingsLayout = new LinearLayout.LayoutParams(settingsButtonWidth, settingsWidth);
        settingsButton.setLayoutParams(settingsLayout);
        settingsButton.setX(settingsMargin);
        settingsButton.setY(settingsY);
        settingsButton.setBackgroundColor(Color.TRANSPARENT);
        Launcher.viewRegistry.register(settingsButton);

        settingsGroup.addView(settingsButton);

        Context gaugeContext = this.context;
        // Both sizes come from four fifths of the width (864): 864/4 = 216 and 216 + 864/30 = 244.
        // The view gets width 244 and height 216, so it is wider than it is tall.
        int gaugeWidth = (screenWidth - (screenWidth / 5)) / 4;
        int gaugeHeight = gaugeWidth + ((screenWidth - (screenWidth / 5)) / 30);
        ColorShapeView colorShapeView = new ColorShapeView(gaugeContext);
        colorShapeView.attached = (false);
        if (gaugeHeight != 0 || gaugeWidth != 0) {
            colorShapeView.width = (gaugeHeight);
            colorShapeView.height = (gaugeWidth);
            // Padding 244/40 = 6 and stroke 244/80 = 3.
            colorShapeView.padding = (gaugeHeight / 40);
            colorShapeView.strokeWidth = (gaugeHeight / 80);
            colorShapeView.text = (colorHex);
            colorShapeView.paint = (new Paint(Paint.ANTI_ALIAS_FLAG));
            colorShapeView.path = (new Path());
        }
        this.gaugeView = colorShapeView;
        RelativeLayout.LayoutParams parms7 = new RelativeLayout.LayoutParams(gaugeHeight, gaugeWidth);
        parms7.addRule(RelativeLayout.CENTER_IN_PARENT);
        gaugeView.setLayoutParams(parms7);
        // CENTER_IN_PARENT still centres the view horizontally. setY sets the translation so that
        // the view's top lands at 28.8 (864/30.0), which overrides the vertical centring.
        gaugeView.setY((screenWidth - (screenWidth / 5)) / 30.0f);
        gaugeView.setBackgroundColor(Color.TRANSPARENT);
        contentLayout.addView(gaugeView);
        Launcher.viewRegistry.register(gaugeView);

        // The ring container is 864 square and centred in contentLayout. The battery and date
        // rings both fill it, and the date ring is drawn on top because it is added second.
        int ringSize = screenWidth - (screenWidth / 5);
        RelativeLayout relativeLayout1 = new RelativeLayout(context);
        RelativeLayout.LayoutParams layoutParams6 = new RelativeLayout.LayoutParams(
                ringSize, ringSize);
        layoutParams6.addRule(RelativeLayout.CENTER_IN_PARENT);
        relativeLayout1.setLayoutParams(layoutParams6);
        // The leading alpha byte of #0000FF00 is 00, so the container is fully transparent.
        relativeLayout1.setBackgroundColor(Color.parseColor("#0000FF00"));
        contentLayout.addView(relativeLayout1);

        Context context1 = this.context;
        String clockColor = Launcher.instance.getThemeColor();
        ClockView clockView1 = new ClockView(context1);
        clockView1.attached = (false);
        clockView1.degrees = (new float[3]);
        clockView1.detached = (false);
        clockView1.color = (clockColor);
        // dialMargin (360) gives the clock's side. Every length scales from width = 360/40 = 9:
        // stroke 9, margin 18, radius 27, hands 36, 54 and 72, inner radius 4, centre 180, size
        // 180 - 4 = 176.
        if (dialMargin != 0 || dialMargin != 0) {
            clockView1.width = (dialMargin);
            clockView1.height = (dialMargin);
            int width = dialMargin / 40;
            clockView1.strokeWidth = (width);
            clockView1.margin = (width * 2);
            clockView1.radius = (width * 3);
            clockView1.secondHandLength = (width * 4);
            clockView1.minuteHandLength = (width * 6);
            clockView1.hourHandLength = (width * 8);
            clockView1.innerRadius = (width / 2);
            int clockCenter = dialMargin / 2;
            clockView1.centerX = (clockCenter);
            clockView1.centerY = (clockCenter);
            clockView1.size = (clockCenter - width / 2);
            clockView1.bounds = (new RectF());
            clockView1.paint = (new Paint(Paint.ANTI_ALIAS_FLAG));
        }
        // The handler gets the view, its size, the context twice and a final value. That value is
        // 2 for the clock, 0 for the battery ring and 1 for the date ring.
        clockView1.setOnTouchListener(new WidgetTouchHandler(clockView1, context1, dialMargin,
                dialMargin, context1,2));

        RelativeLayout.LayoutParams clockLayoutParams = new RelativeLayout.LayoutParams(
                dialMargin, dialMargin);
        clockView1.setLayoutParams(clockLayoutParams);
        clockView1.setBackgroundColor(Color.TRANSPARENT);
        clockLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        Launcher.viewRegistry.register(clockView1);
        this.dialView = clockView1;
        // The clock goes into rootLayout rather than contentLayout, so it is centred on the whole
        // root and drawn above everything in contentLayout. The arcs, added to rootLayout later,
        // still draw over it.
        rootLayout.addView(clockView1);
        Context context2 = this.context;
        BatteryView batteryView1 = new BatteryView(context2);
        batteryView1.batteryPercent = (0);
        batteryView1.attached = (false);
        batteryView1.typeface = (typeface);
        // The ring starts at 0 percent. Geometry: strokeBase = 864/40 = 21, centre 432, dialSize
        // 432 - 21 = 411.
        if (ringSize != 0 || ringSize != 0) {
            batteryView1.viewWidth = (ringSize);
            batteryView1.viewHeight = (ringSize);
            int width2 = ringSize / 40;
            batteryView1.strokeBase = (width2);
            int batteryCenter = ringSize / 2;
            batteryView1.centerX = (batteryCenter);
            batteryView1.centerY = (batteryCenter);
            batteryView1.dialSize = (batteryCenter - width2);
            batteryView1.text = (colorHex);
            batteryView1.textPaint = (new TextPaint(Paint.ANTI_ALIAS_FLAG));
            batteryView1.arcBounds = (new RectF());
            batteryView1.paint = (new Paint(Paint.ANTI_ALIAS_FLAG));
            batteryView1.arcPath = (new Path());
            batteryView1.chargeIcon = (context2.getResources().getDrawable(R.drawable.battery_discharge_90degree_rotated));
        }
        batteryView1.setOnTouchListener(new WidgetTouchHandler(batteryView1, context2, ringSize, ringSize, context2, 0));
        this.batteryView = batteryView1;
        RelativeLayout.LayoutParams batteryLayoutParams = new RelativeLayout.LayoutParams(ringSize, ringSize);
        batteryView.setLayoutParams(batteryLayoutParams);
        batteryLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        // #00FF00FF also has a zero alpha byte, so the ring's background is transparent.
        batteryView.setBackgroundColor(Color.parseColor("#00FF00FF"));
        // Kept in the registry's dedicated battery field instead of being passed to register.
        // dateDial and clockText are handled the same way.
        Launcher.viewRegistry.battery = (batteryView);
        relativeLayout1.addView(batteryView);
        Context context3 = this.context;
        DateDialView calendarDialView = new DateDialView(context3);
        // Every text field starts empty. The seven arcText entries receive localised day names,
        // Sunday first, only inside the size check below.
        calendarDialView.dayOfMonth = ("");
        calendarDialView.dayOfWeek = ("");
        calendarDialView.monthName = ("");
        calendarDialView.yearText = ("");
        calendarDialView.arcText1 = ("");
        calendarDialView.arcText2 = ("");
        calendarDialView.arcText3 = ("");
        calendarDialView.arcText4 = ("");
        calendarDialView.arcText5 = ("");
        calendarDialView.arcText6 = ("");
        calendarDialView.arcText7 = ("");
        calendarDialView.attached = (false);
        calendarDialView.context = (context3);
        calendarDialView.typeface = (typeface);
        calendarDialView.colorHex = (colorHex);
        if (ringSize != 0 || ringSize != 0) {
            calendarDialView.size = (ringSize);
            // Same geometry as the battery ring, so the two rings share size, centre (432) and
            // radius (411) inside their common container. strokeUnit = 21.
            int width3 = ringSize / 40;
            calendarDialView.strokeUnit = (width3);
            int calendarCenter = ringSize / 2;
            calendarDialView.centerX = (calendarCenter);
            calendarDialView.centerY = (calendarCenter);
            calendarDialView.radius = (calendarCenter - width3);
            calendarDialView.arcBounds = (new RectF());
            calendarDialView.paint = (new Paint(Paint.ANTI_ALIAS_FLAG));
            calendarDialView.textPaint = (new TextPaint(Paint.ANTI_ALIAS_FLAG));
            calendarDialView.arcPath = (new Path());
            calendarDialView.arcText1 = (context3.getResources().getString(R.string.sun));
            calendarDialView.arcText2 = (context3.getResources().getString(R.string.mon));
            calendarDialView.arcText3 = (context3.getResources().getString(R.string.tue));
            calendarDialView.arcText4 = (context3.getResources().getString(R.string.wed));
            calendarDialView.arcText5 = (context3.getResources().getString(R.string.thu));
            calendarDialView.arcText6 = (context3.getResources().getString(R.string.fri));
            calendarDialView.arcText7 = (context3.getResources().getString(R.string.sat));
        }
        calendarDialView.setOnTouchListener(new WidgetTouchHandler(calendarDialView, context3, ringSize, ringSize, context3, 1));
        this.calendarView = calendarDialView;
        RelativeLayout.LayoutParams calendarLayoutParams = new RelativeLayout.LayoutParams(ringSize, ringSize);
        calendarView.setLayoutParams(calendarLayoutParams);
        calendarLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        calendarView.setBackgroundColor(Color.parseColor("#00FF00FF"));
        Launcher.viewRegistry.dateDial = (calendarView);
        relativeLayout1.addView(calendarView);
        ViewGroup clockGroup = contentLayout;
        // Half the width by sHeight/15, which is 540 by 120, and size = 540/60 = 9. The height
        // goes into the field named curveDepth.
        int clockWidth = screenWidth / 2;
        int clockHeight = sHeight / 15;
        String waveColor = Launcher.instance.getThemeColor();
        WaveIconView waveIconView4 = new WaveIconView(context);
        waveIconView4.attached = (false);
        if (clockWidth != 0 || clockHeight != 0) {
            waveIconView4.width = (clockWidth);
            waveIconView4.curveDepth = (clockHeight);
            waveIconView4.size = (clockWidth / 60);
            waveIconView4.color = (waveColor);
            waveIconView4.strokePaint = (new Paint(Paint.ANTI_ALIAS_FLAG));
            waveIconView4.path = (new Path());
        }
        LinearLayout.LayoutParams clockLayout = new LinearLayout.LayoutParams(clockWidth, clockHeight);
        this.clockView = waveIconView4;
        clockView.setLayoutParams(clockLayout);
        // X = 540 - 270 = 270 centres the bar. Y is two unitSize from contentLayout's top.
        clockView.setX((Launcher.instance.screenWidth / 2.0f) - ((float) clockWidth / 2));
        clockView.setOrientation(LinearLayout.HORIZONTAL);
        clockView.setY(Launcher.instance.unitSize * 2);
        clockView.setBackgroundColor(Color.TRANSPARENT);
        Launcher.viewRegistry.register(clockView);

        Typeface timeFont = Launcher.instance.getThemeTypeface();
        // Given the same width and height as clockView, so it fills its parent. Its text is
        // centred by gravity.
        ClockTextView clockTextView = new ClockTextView(  clockWidth, clockHeight, context,timeFont);
        RelativeLayout.LayoutParams dateLayout = new RelativeLayout.LayoutParams(clockWidth, clockHeight);

        clockTextView.setLayoutParams(dateLayout);
        dateLayout.addRule(RelativeLayout.CENTER_IN_PARENT);
        clockTextView.setGravity(Gravity.CENTER);
        clockTextView.setBackgroundColor(Color.TRANSPARENT);
        Launcher.viewRegistry.clockText = (clockTextView);
        clockView.addView(clockTextView);
        clockGroup.addView(clockView);

        // Both arcs are screenWidth by arcHeight (1080 by 120). The bottom one is the same view
        // type turned 180 degrees and aligned to the root's bottom, so one drawing serves both
        // edges.
        topArc = new WeatherGlyphView(screenWidth, arcHeight, 1, context, colorHex);
        RelativeLayout.LayoutParams topLayoutParams = new RelativeLayout.LayoutParams(
                screenWidth, arcHeight);
        topArc.setLayoutParams(topLayoutParams);
        topArc.setBackgroundColor(Color.TRANSPARENT);
        rootLayout.addView(topArc);
        Launcher.viewRegistry.register(topArc);
        bottomArc = new WeatherGlyphView(screenWidth, arcHeight, 1, context, colorHex);
        RelativeLayout.LayoutParams bottomLayoutParams = new RelativeLayout.LayoutParams(
                screenWidth, arcHeight);
        bottomArc.setLayoutParams(bottomLayoutParams);
        bottomArc.setBackgroundColor(Color.TRANSPARENT);
        bottomArc.setRotation(180);
        bottomLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        rootLayout.addView(bottomArc);
        Launcher.viewRegistry.register(bottomArc);

        // Started once both arcs are in rootLayout. bottomUpAnim is also the instance that gets a
        // listener at the end of this method.
        topArc.startAnimation(bottomDownAnim);
        bottomArc.startAnimation(bottomUpAnim);
        List shortcutList = Launcher.instance.shortcuts;
        int width=Launcher.instance.screenWidth;
        int pHeight=sHeight;
        // providedSize = 1080/7 = 154, and providedRadius equals it because of the *100/100. Slot
        // 0 gets x offset 540 - 77 = 463, centred, and y offset 900 + 600 - 64 = 1436.
        int providedSize = width/7;
        int providedRadius = providedSize*100/100;
        int providedXOffset = width/2-(providedSize/2);
        int providedYOffset = pHeight/2+pHeight/3- pHeight/28;
        ItemConfig ItemConfig = createIconConfig( providedSize, providedRadius, providedXOffset, providedYOffset);
        // A slot is filled only when hasShortcut confirms an entry at its index in
        // Launcher.instance.shortcuts. A missing entry leaves both the slot and its field
        // untouched.
        if(ForecastText.hasShortcut(0,shortcutList)) {
            this.row1Cell3 = ForecastText.createAppIcon(shortcutList,0,ItemConfig);
            contentLayout.addView(row1Cell3);
        }
        int pHeight2=sHeight;
        // Slot 1: y offset 1350 + 51 = 1401 and x offset 540 - 308 + 15 = 247, left of centre.
        int wHeight= pHeight2*3/4+pHeight2/35;
        int rXOffset = Launcher.instance.screenWidth/2-providedSize*2;
        ItemConfig rItemConfig = createIconConfig( providedSize, providedRadius, rXOffset+(providedSize/10), wHeight);
        if(ForecastText.hasShortcut(1,shortcutList)) {
            this.row1Cell4 = ForecastText.createAppIcon(shortcutList,1,rItemConfig);
            contentLayout.addView(row1Cell4);
        }
        int pHeight3=sHeight;
        // Slot 2: y offset 1350 - 51 = 1299. Its x offset is ArcHelper.arcPosition with half the
        // width as the last argument, plus 154/3 = 51.
        int wHeight2= pHeight3*3/4-pHeight3/35;
        int arcRadiusTop= ArcHelper.arcPosition(providedSize, 7, 2,Launcher.instance.screenWidth/2);
        ItemConfig rItemConfig2 = createIconConfig( providedSize, providedRadius, arcRadiusTop+(providedSize/3), wHeight2);
        if(ForecastText.hasShortcut(2,shortcutList)) {
            this.row2Cell2 = ForecastText.createAppIcon(shortcutList,2,rItemConfig2);
            contentLayout.addView(row2Cell2);
        }

        int pHeight4=sHeight;
        int wHeight4= pHeight4*3/4+pHeight4/35;
        // Slot 3 shares slot 1's y offset (1401). Its x offset is 1080 - (22 + 385) = 673.
        int mXOffset = Launcher.instance.screenWidth-((providedSize/7)+(providedSize*5/2));
        ItemConfig rItemConfig4 = createIconConfig( providedSize, providedRadius, mXOffset, wHeight4);
        if(ForecastText.hasShortcut(3,shortcutList)) {
            this.row2Cell3 = ForecastText.createAppIcon(shortcutList,3,rItemConfig4);
            contentLayout.addView(row2Cell3);
        }

        int pHeight5=sHeight;
        int wHeight5= pHeight5*3/4-pHeight5/35;
        // Slot 4 shares slot 2's y offset (1299). Its x offset uses arcPosition with the full
        // width and adds unitSize/3 instead of a fraction of providedSize.
        int arcRadiusTop2= ArcHelper.arcPosition(providedSize, 3, 2,Launcher.instance.screenWidth);
        ItemConfig rItemConfig5 = createIconConfig( providedSize, providedRadius, arcRadiusTop2+(Launcher.instance.unitSize/3), wHeight5);
        if(ForecastText.hasShortcut(4,shortcutList)) {
            this.row2Cell4 = ForecastText.createAppIcon(shortcutList,4,rItemConfig5);
            contentLayout.addView(row2Cell4);
        }
        // Listeners attach to the instances held in the fields. bottomUpAnim was started on
        // bottomArc above; angleScaleAnim is the 700 ms reload and is not started in this method.
        bottomUpAnim.setAnimationListener(new PageAnimationListener(this,0));
        angleScaleAnim.setAnimationListener(new PageAnimationListener(this,1));
        return rootLayout;
    }

    /**
     * Builds a fresh config on each call, so the slots share no state. size and radius become
     * width and height, and every caller here passes providedSize for both, so the cells are
     * square. Style, typeface and theme colour are read from Launcher.instance at call time.
     */
    public final ItemConfig createIconConfig(int size, int radius, int xOffset, int yOffset) {
        ItemConfig ItemConfig = new ItemConfig();
        ItemConfig.width = ( size);
        ItemConfig.height = ( radius);
        ItemConfig.padding = ( Launcher.instance.unitSize);
        // Icon and label percent are both fixed at 100, and the icon, label and background alphas
        // are each 70.
        ItemConfig.iconPercent = ( 100);
        ItemConfig.labelPercent = ( 100);
        ItemConfig.iconAlpha = ( 70);
        ItemConfig.labelAlpha = ( 70);
        ItemConfig.textStyle = ( Launcher.instance.getTextStyle());
        ItemConfig.textColor = ( "FFFFFF");
        ItemConfig.typeface = ( Launcher.instance.getThemeTypeface());
        ItemConfig.themeColor = ( Launcher.instance.getThemeColor());
        // showLabel is false and icon is null in every config built here. createAppIcon receives
        // the shortcut list and the index alongside the config.
        ItemConfig.showLabel = ( false);
        ItemConfig.x = ( xOffset);
        ItemConfig.y = ( yOffset);
        ItemConfig.backgroundAlpha = ( 70);
        ItemConfig.icon = ( null);
        ItemConfig.clickable = ( true);
        ItemConfig.longClickable = ( true);
        return ItemConfig;
    }

    /**
     * Requires holder to be set and holder.player to be a MusicPlayerView. This method
     * recomputes sHeight and replaces topArc and bottomArc with new instances,
     * so references from the main page are lost. Z order runs arcs, then orbits and buttons, then
     * the player container added last.
     */
    public final RelativeLayout buildMusicPage(){
        // Reads the screen size and unitSize. For 1080 by 1920 this gives arcHeight 120 and
        // sHeight 1800, the same values buildMainPage computes.
        int cWidth = Launcher.instance.screenWidth;
        int cHeight = Launcher.instance.screenHeight;
        int cSize = Launcher.instance.unitSize;
        String themeColor = Launcher.instance.getThemeColor();
        int arcHeight = cHeight / 16;
        sHeight = cHeight - arcHeight;
        Context context2 = this.context;
        // relativeLayout2 is the returned page root. It holds the two arcs and relativeLayout3,
        // and relativeLayout3 holds every other view.
        RelativeLayout relativeLayout2 = new RelativeLayout(context2);
        RelativeLayout.LayoutParams layoutParams8 = new RelativeLayout.LayoutParams(cWidth, ViewGroup.LayoutParams.MATCH_PARENT);
        relativeLayout2.setLayoutParams(layoutParams8);
        layoutParams8.addRule(RelativeLayout.CENTER_IN_PARENT);
        relativeLayout2.setBackgroundColor(Color.TRANSPARENT);

        topArc = new WeatherGlyphView(cWidth, arcHeight, 1, context, themeColor);
        RelativeLayout.LayoutParams topLayoutParams = new RelativeLayout.LayoutParams(
                cWidth, arcHeight);
        topArc.setLayoutParams(topLayoutParams);
        topArc.setBackgroundColor(Color.TRANSPARENT);
        relativeLayout2.addView(topArc);
        Launcher.viewRegistry.register(topArc);

        bottomArc = new WeatherGlyphView(cWidth, arcHeight, 1, context, themeColor);
        RelativeLayout.LayoutParams bottomLayoutParams = new RelativeLayout.LayoutParams(
                cWidth, arcHeight);
        bottomArc.setLayoutParams(bottomLayoutParams);
        bottomArc.setBackgroundColor(Color.TRANSPARENT);
        bottomArc.setRotation(180);
        bottomLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        relativeLayout2.addView(bottomArc);
        Launcher.viewRegistry.register(bottomArc);

        // Fills the page width and its parent's height. Its children are placed with setX and setY
        // measured from its top-left corner.
        RelativeLayout relativeLayout3 = new RelativeLayout(context2);
        RelativeLayout.LayoutParams layoutParams9 = new RelativeLayout.LayoutParams(cWidth, ViewGroup.LayoutParams.MATCH_PARENT);
        relativeLayout3.setLayoutParams(layoutParams9);
        layoutParams9.addRule(RelativeLayout.CENTER_IN_PARENT);
        relativeLayout3.setBackgroundColor(Color.TRANSPARENT);
        relativeLayout2.addView(relativeLayout3);


        Context context3 = this.context;

        int rotateSize = (cWidth / 2) - (cSize * 6);
        float rotatePivot = rotateSize / 2.0f;
        RotateAnimation rotateAnimation2 = new RotateAnimation(0.0f, 360.0f, rotatePivot, rotatePivot);
        rotateAnimation2.setInterpolator(new LinearInterpolator());
        rotateAnimation2.setRepeatCount(Animation.INFINITE);
        rotateAnimation2.setDuration(20000);
        // thirdWidth = 360 and orbitInset = 90, so each orbit is 270 pixels square.
        int thirdWidth = cWidth / 3;
        int orbitInset = thirdWidth / 4;

        leftOrbit = new WeatherGlyphView(thirdWidth- orbitInset, thirdWidth-orbitInset, 0, context3, themeColor);
        RelativeLayout.LayoutParams layoutParams55 = new RelativeLayout.LayoutParams(thirdWidth-orbitInset, thirdWidth-orbitInset);
        this.leftOrbit.setLayoutParams(layoutParams55);
        // X = 540 + 120 - unitSize/4, just right of centre. Y = 300 - 25.7 = 274.3, the same as
        // rightOrbit's.
        this.leftOrbit.setX((cWidth / 2.0f) + ((float) thirdWidth / 3.0f) - ((float) cSize / 4.0f));
        this.leftOrbit.setY(((float) sHeight / 6.0f) - ((float) sHeight / 70.0f));
        this.leftOrbit.setBackgroundColor(Color.TRANSPARENT);
        relativeLayout3.addView(this.leftOrbit);
        Launcher.viewRegistry.register(this.leftOrbit);

        rightOrbit = new WeatherGlyphView(thirdWidth-orbitInset, thirdWidth-orbitInset, 0, context, themeColor);
        RelativeLayout.LayoutParams layoutParams55a = new RelativeLayout.LayoutParams(thirdWidth-orbitInset, thirdWidth-orbitInset);
        this.rightOrbit.setLayoutParams(layoutParams55a);
        // X = 1080/7 = 154.3, left of centre, and turned 180 degrees. The glyph views' third
        // constructor argument is 0 for both orbits and 1 for the arcs.
        this.rightOrbit.setX(((float) cWidth / 7.0f));
        this.rightOrbit.setY(((float) sHeight / 6.0f) - ((float) sHeight / 70.0f));
        this.rightOrbit.setRotation(180.0f);
        this.rightOrbit.setBackgroundColor(Color.TRANSPARENT);
        relativeLayout3.addView(this.rightOrbit);
        Launcher.viewRegistry.register(this.rightOrbit);

        Context context4 = this.context;
        // A third of the width (360) square and centred horizontally. Y = 1800/8 + unitSize/4 =
        // 225 + unitSize/4.
        int roundButtonSize = cWidth / 3;
        RoundButton roundButton = new RoundButton(roundButtonSize,roundButtonSize, context4, themeColor);
        RelativeLayout.LayoutParams layoutParams10 = new RelativeLayout.LayoutParams(roundButtonSize,roundButtonSize);
        roundButton.setLayoutParams(layoutParams10);
        layoutParams10.addRule(RelativeLayout.CENTER_HORIZONTAL);
        roundButton.setY(((float) (sHeight)  / 8.0f) + ((float) cSize / 4.0f));
        roundButton.setBackgroundColor(Color.TRANSPARENT);
        relativeLayout3.addView(roundButton);
        Launcher.viewRegistry.register(roundButton);

        Context context5 = this.context;
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.0f, 1.0f, 1.0f, 1.0f, 0.0f, 1.0f);
        scaleAnimation.setDuration(300);
        // semiButtonHeight = 135, and both halves are 360 wide. Left X = 540 - 270 - 90 = 180 and
        // right X = 540, so they meet at the centre line; both sit at Y = 1800 - 360 - 12 = 1428.
        int semiButtonHeight = cWidth / 8;

        leftSemiButton = new SemiCircleButton(roundButtonSize,semiButtonHeight, context5, themeColor);
        RelativeLayout.LayoutParams layoutParams11 = new RelativeLayout.LayoutParams(roundButtonSize,semiButtonHeight);
        leftSemiButton.setLayoutParams(layoutParams11);
        leftSemiButton.setX((cWidth / 2.0f) - ((cWidth / 2.0f) / 2.0f) - (((float) cWidth) / 12.0f));
        leftSemiButton.setY(((float) sHeight) - (((float) sHeight) / 5.0f) - (((float) sHeight) / 150.0f));
        leftSemiButton.setBackgroundColor(Color.TRANSPARENT);
        relativeLayout3.addView(leftSemiButton);
        Launcher.viewRegistry.register(leftSemiButton);

        rightSemiButton = new SemiCircleButton(roundButtonSize,semiButtonHeight, context5, themeColor);
        RelativeLayout.LayoutParams layoutParams11b = new RelativeLayout.LayoutParams(roundButtonSize, semiButtonHeight);
        rightSemiButton.setLayoutParams(layoutParams11b);
        rightSemiButton.setX(cWidth / 2.0f);
        rightSemiButton.setY(((float) sHeight) - (((float) sHeight) / 5.0f) - (((float) sHeight) / 150.0f));
        rightSemiButton.setBackgroundColor(Color.TRANSPARENT);
        relativeLayout3.addView(rightSemiButton);
        Launcher.viewRegistry.register(rightSemiButton);

        Context context6 = this.context;
        // Half the large round button's size (180), centred horizontally. Y = 1800 - 360 - 36 =
        // 1404, 24 pixels above the semicircles.
        int smallButtonSize = cWidth / 6;
        RoundButton roundButton2 = new RoundButton(smallButtonSize,smallButtonSize, context6, themeColor);
        RelativeLayout.LayoutParams layoutParams12 = new RelativeLayout.LayoutParams(smallButtonSize, smallButtonSize);
        roundButton2.setLayoutParams(layoutParams12);
        layoutParams12.addRule(RelativeLayout.CENTER_HORIZONTAL);
        roundButton2.setY(((float) sHeight) - (((float) sHeight) / 5.0f) - (((float) sHeight) / 50.0f));
        roundButton2.setBackgroundColor(Color.TRANSPARENT);
        relativeLayout3.addView(roundButton2);
        Launcher.viewRegistry.register(roundButton2);

        String musicColor = Launcher.instance.getThemeColor();
        // Collects the outline and the player. Its background has zero alpha, and it is attached
        // to relativeLayout3 only after all of its content is in place.
        RelativeLayout relativeLayout4 = new RelativeLayout(context2);
        relativeLayout4.setLayoutParams(new RelativeLayout.LayoutParams(cWidth, ViewGroup.LayoutParams.MATCH_PARENT));
        relativeLayout4.setBackgroundColor(Color.parseColor("#00FF0000"));
        relativeLayout4.setVisibility(View.VISIBLE);

        // 80% of the width (864) by sHeight/18 (100). Stroke is 864/40 = 21, and the corner effect
        // radius is twice that, 42.
        int outlineWidth = (cWidth * 80) / 100;
        int outlineHeight = sHeight / 18;
        OutlineView outlineView = new OutlineView(context2);
        outlineView.attached = (false);
        outlineView.text = (musicColor);
        if (outlineWidth != 0 || outlineHeight != 0) {
            outlineView.width = (outlineWidth);
            outlineView.height = (outlineHeight);
            outlineView.strokeWidth = (outlineWidth / 40);
            outlineView.path = (new Path());
            outlineView.paint = (new Paint(Paint.ANTI_ALIAS_FLAG));
            outlineView.cornerEffect = (new CornerPathEffect((float) (outlineView.strokeWidth * 2)));
        }
        RelativeLayout.LayoutParams layoutParams13 = new RelativeLayout.LayoutParams(outlineWidth, outlineHeight);
        outlineView.setLayoutParams(layoutParams13);
        layoutParams13.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // Placed from cHeight rather than sHeight: 1920*43/100 = 825.6.
        outlineView.setY((cHeight * 43) / 100.0f);
        outlineView.setBackgroundColor(Color.TRANSPARENT);
        relativeLayout4.addView(outlineView);
        Launcher.viewRegistry.register(outlineView);

        // holder.player holds one MusicPlayerView that is reused across builds. Android throws
        // IllegalStateException when a view that still has a parent is added again, so it must be
        // detached from its previous container before it goes into relativeLayout4.
        MusicPlayerView musicPlayerView = holder.player;
        RelativeLayout.LayoutParams playerLayoutParams = new RelativeLayout.LayoutParams(Launcher.instance.screenWidth, ViewGroup.LayoutParams.MATCH_PARENT);
        playerLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        musicPlayerView.setLayoutParams(playerLayoutParams);
        musicPlayerView.setBackgroundColor(Color.TRANSPARENT);
        if (musicPlayerView.getParent() != null) {
            ((ViewGroup) musicPlayerView.getParent()).removeView(musicPlayerView);
        }
        relativeLayout4.addView(musicPlayerView);
        // The base and song-list back views only receive full-size centred params here, plus a
        // transparent background for the base. Neither is added to a parent in this method.
        View musicBaseView = musicPlayerView.getMusicBaseView();
        RelativeLayout.LayoutParams musicLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        musicLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        musicBaseView.setLayoutParams(musicLayoutParams);
        musicBaseView.setBackgroundColor(Color.TRANSPARENT);

        View musicSongListBackView = musicPlayerView.getMusicSongListBackView();
        RelativeLayout.LayoutParams songListLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        songListLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        musicSongListBackView.setLayoutParams(songListLayoutParams);

        int unit = Launcher.instance.unitSize;
        int halfUnit = unit / 2;

        TextView songNameView = musicPlayerView.getSongNameView();
        // The song and singer lines are 60% of the width (648) with half-unit padding. They sit at
        // 35% and 40% of sHeight, Y = 630 and 720.
        int songLineWidth = (cWidth * 60) / 100;

        RelativeLayout.LayoutParams parms12 = new RelativeLayout.LayoutParams(songLineWidth,ViewGroup.LayoutParams.WRAP_CONTENT
        );
        songNameView.setLayoutParams(parms12);
        parms12.addRule(RelativeLayout.CENTER_HORIZONTAL);
        songNameView.setPadding(halfUnit,halfUnit,halfUnit,halfUnit);
        songNameView.setY(((float) sHeight) * Float.parseFloat("35") / 100.0f);
        songNameView.setText(context2.getResources().getString(R.string.Unknown));
        // MARQUEE scrolls only on a single-line TextView that is selected, which is why
        // setSingleLine and setSelected(true) follow. The limit of 5000 passes keeps it looping.
        songNameView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        songNameView.setMarqueeRepeatLimit(5000);
        songNameView.setSingleLine(true);
        songNameView.setSelected(true);
        songNameView.setGravity(Gravity.CENTER);
        songNameView.setMaxLines(1);
        songNameView.setTextColor(Color.WHITE);
        // styleText receives cWidth/80 (13 for a 1080-wide screen), the theme text style, white,
        // the theme typeface and 0. The singer line gets the same call.
        ForecastText.styleText(songNameView, cWidth/80, Launcher.instance.getTextStyle(),"FFFFFF",Launcher.instance.getThemeTypeface(),0);

        TextView singerNameView = musicPlayerView.getSingerNameView();
        RelativeLayout.LayoutParams parms13 = new RelativeLayout.LayoutParams(songLineWidth,ViewGroup.LayoutParams.WRAP_CONTENT );
        singerNameView.setLayoutParams(parms13);
        parms13.addRule(RelativeLayout.CENTER_HORIZONTAL);
        singerNameView.setPadding(halfUnit,halfUnit,halfUnit,halfUnit);
        singerNameView.setY(((float) sHeight) * Float.parseFloat("40") / 100.0f);
        singerNameView.setText(context2.getResources().getString(R.string.Unknown));
        singerNameView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        singerNameView.setMarqueeRepeatLimit(5000);
        singerNameView.setSingleLine(true);
        singerNameView.setSelected(true);
        singerNameView.setGravity(Gravity.CENTER);
        singerNameView.setMaxLines(1);
        singerNameView.setTextColor(Color.WHITE);
        ForecastText.styleText(singerNameView, cWidth/80, Launcher.instance.getTextStyle(),"FFFFFF",Launcher.instance.getThemeTypeface(),0);

        // seekBarY = 1920*45/100 = 864. The bar is 518 wide (60% of 864) and unitSize*4 tall,
        // centred horizontally, with its top at 864 - 1.25*unitSize.
        int seekBarY = (cHeight * 45) / 100;
        int seekBarHeight = Launcher.instance.unitSize * 4;
        int seekBarWidth = (outlineWidth * 60) / 100;
        // timeLabelWidth = 864/6 = 144.
        int timeLabelWidth = outlineWidth / 6;
        RelativeLayout.LayoutParams layoutParams4 = new RelativeLayout.LayoutParams(seekBarWidth, seekBarHeight);
        musicPlayerView.getSeekBarView().setLayoutParams(layoutParams4);
        layoutParams4.addRule(RelativeLayout.CENTER_HORIZONTAL);
        musicPlayerView.getSeekBarView().setY(seekBarY -
                (Launcher.instance.unitSize * 5) / 4.0f);

        TextView songStartTimeView = musicPlayerView.getSongStartTimeView();
        RelativeLayout.LayoutParams parms2 = new RelativeLayout.LayoutParams(timeLabelWidth,seekBarHeight );
        songStartTimeView.setLayoutParams(parms2);
        parms2.addRule(RelativeLayout.CENTER_HORIZONTAL);
        songStartTimeView.setGravity(Gravity.CENTER);
        songStartTimeView.setText("00:00");
        songStartTimeView.setTextColor(Color.WHITE);
        songStartTimeView.setMaxLines(1);
        songStartTimeView.setEllipsize(TextUtils.TruncateAt.END);

        // Each time label is centred and then shifted by half its width plus half the bar's width.
        // -(72 + 259) = -331 puts its centre at 209, so it spans 137 to 281 and ends where the bar
        // (281 to 799) begins.
        songStartTimeView.setTranslationX(((-(timeLabelWidth / 2.0f)) - (seekBarWidth / 2.0f)));
        songStartTimeView.setTypeface(Launcher.instance.getThemeTypeface());
        // Both labels share the top Y = 864 - seekBarHeight/3.
        songStartTimeView.setY(seekBarY - (seekBarHeight/3.0f));

        TextView songEndTimeView = musicPlayerView.getSongEndTimeView();
        RelativeLayout.LayoutParams parms4 = new RelativeLayout.LayoutParams(timeLabelWidth,seekBarHeight );
        songEndTimeView.setLayoutParams(parms4);
        parms4.addRule(RelativeLayout.CENTER_HORIZONTAL);
        songEndTimeView.setGravity(Gravity.CENTER);
        songEndTimeView.setText("00:00");
        songEndTimeView.setTextColor(Color.WHITE);
        songEndTimeView.setMaxLines(1);
        songEndTimeView.setEllipsize(TextUtils.TruncateAt.END);
        // +331 mirrors the start label: centre 871, spanning 799 to 943, so it starts at the bar's
        // right end.
        songEndTimeView.setTranslationX((timeLabelWidth / 2.0f) + (seekBarWidth / 2.0f));
        songEndTimeView.setTypeface(Launcher.instance.getThemeTypeface());
        songEndTimeView.setY(seekBarY - (seekBarHeight/3.0f));

        // sideButtonSize = 120, and icons inside these buttons are padded by one unitSize.
        int sideButtonSize = Launcher.instance.screenWidth / 9;
        int sideButtonPadding = Launcher.instance.unitSize;

        // The player's button containers persist between builds, so each is emptied before new
        // children go in. Without this, every call would stack another set of icons.
        musicPlayerView.getShuffleButtonView().removeAllViews();
        RelativeLayout shuffelButtoneView = musicPlayerView.getShuffleButtonView();
        ViewHelpers.setLayoutSize(sideButtonSize, sideButtonSize, shuffelButtoneView);

        // Shuffle sits at X = 205.2 (19%) and repeat at X = 756 (70%). Both use Y = 300 - 25.7 +
        // 75.6 = 349.9.
        shuffelButtoneView.setX((cWidth * 19) / 100.0f);
        shuffelButtoneView.setY((sHeight / 6.0f) - (sHeight / 70.0f) + ((cWidth * 7) / 100.0f));

        shuffelButtoneView.setBackgroundColor(Color.TRANSPARENT);
        RelativeLayout relativeLayout5 = new RelativeLayout(context2);
        relativeLayout5.setLayoutParams(new RelativeLayout.LayoutParams(sideButtonSize, sideButtonSize));
        relativeLayout5.setBackgroundColor(Color.TRANSPARENT);
        shuffelButtoneView.addView(relativeLayout5);
        ImageView imageView = new ImageView(context2);
        RelativeLayout.LayoutParams parms5 = new RelativeLayout.LayoutParams(sideButtonSize,sideButtonSize );
        imageView.setLayoutParams(parms5);
        parms5.addRule(RelativeLayout.CENTER_IN_PARENT);
        imageView.setPadding(sideButtonPadding,sideButtonPadding,sideButtonPadding,sideButtonPadding);
        imageView.setImageResource(R.drawable.shuffel_image);
        shuffelButtoneView.addView(imageView);

        // Tinted with the theme colour when the stored flag is on, and white otherwise.
        // Color.parseColor throws IllegalArgumentException if "#" plus the theme colour is not a
        // valid colour string.
        boolean shuffleOn = prefs.isShuffleOn();

        if (shuffleOn) {
            imageView.setColorFilter(Color.parseColor("#" + (Launcher.instance.getThemeColor())));
        } else {
            imageView.setColorFilter(Color.WHITE);
        }
        RelativeLayout.LayoutParams layoutParams56 = new RelativeLayout.LayoutParams(sideButtonSize, sideButtonSize);
        musicPlayerView.getRepeatButtonView().removeAllViews();
        RelativeLayout relativeLayout6 = musicPlayerView.getRepeatButtonView();
        relativeLayout6.setLayoutParams(layoutParams56);

        relativeLayout6.setX((cWidth * 70) / 100.0f);
        relativeLayout6.setY((sHeight / 6.0f) - (sHeight / 70.0f) + ((cWidth * 7) / 100.0f));

        relativeLayout6.setBackgroundColor(Color.TRANSPARENT);
        RelativeLayout relativeLayout7 = new RelativeLayout(context2);
        relativeLayout7.setLayoutParams(new RelativeLayout.LayoutParams(sideButtonSize, sideButtonSize));
        relativeLayout7.setBackgroundColor(Color.TRANSPARENT);
        relativeLayout6.addView(relativeLayout7);
        ImageView imageView2 = new ImageView(context2);
        RelativeLayout.LayoutParams parms6 = new RelativeLayout.LayoutParams(sideButtonSize, sideButtonSize);
        imageView2.setLayoutParams(parms6);
        parms6.addRule(RelativeLayout.CENTER_IN_PARENT);
        imageView2.setPadding(sideButtonPadding,sideButtonPadding,sideButtonPadding,sideButtonPadding);
        imageView2.setImageResource(R.drawable.repeate_image);
        relativeLayout6.addView(imageView2);

        // The repeat flag is read directly from its preference key and defaults to false when
        // never stored.
        boolean repeatOn = prefs.getBoolean(R.string.pref_key__is_repeat_on,
                false);
        if (repeatOn) {
            imageView2.setColorFilter(Color.parseColor("#" + (Launcher.instance.getThemeColor())));
        } else {
            imageView2.setColorFilter(Color.WHITE);
        }
        // albumSize = 270 (25%). The container is centred horizontally at Y = 225 + 48.6 = 273.6
        // and holds a RoundButton of the same size.
        int albumSize = (cWidth * 25) / 100;


        RelativeLayout.LayoutParams layoutParams57 = new RelativeLayout.LayoutParams(albumSize, albumSize);
        RelativeLayout albumButtonView = musicPlayerView.getAlbumButtonView();
        albumButtonView.removeAllViews();
        albumButtonView.setLayoutParams(layoutParams57);
        layoutParams57.addRule(RelativeLayout.CENTER_HORIZONTAL);
        albumButtonView.setY((sHeight / 8.0f) + ((Launcher.instance.screenWidth * 4.5f) / 100.0f));


        RoundButton roundButton3 = new RoundButton(albumSize,albumSize, context, musicColor);
        RelativeLayout.LayoutParams layoutParams14 = new RelativeLayout.LayoutParams(albumSize, albumSize);
        layoutParams14.addRule(RelativeLayout.CENTER_IN_PARENT);
        roundButton3.setLayoutParams(layoutParams14);
        roundButton3.setBackgroundColor(Color.TRANSPARENT);
        albumButtonView.addView(roundButton3);
        Launcher.viewRegistry.register(roundButton3);

        ImageView imageView3 = new ImageView(context);
        // The image is 90% of the album button (243), centred and centre-cropped.
        int albumArtSize = (albumSize * 90) / 100;
         RelativeLayout.LayoutParams layoutParams15 = new RelativeLayout.LayoutParams(albumArtSize, albumArtSize);
        layoutParams15.addRule(RelativeLayout.CENTER_IN_PARENT);
        imageView3.setLayoutParams(layoutParams15);
        imageView3.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView3.setAdjustViewBounds(true);

        imageView3.setImageResource(R.drawable.music_node);
        roundButton3.addView(imageView3);

        // The song-list button is 120 square and centred horizontally, at Y = 300 - 25.7 + 64.8 =
        // 339.1.
        RelativeLayout.LayoutParams layoutParams58 = new RelativeLayout.LayoutParams(sideButtonSize, sideButtonSize);
        musicPlayerView.getSongsListButtonView().removeAllViews();
        RelativeLayout relativeLayout8 = musicPlayerView.getSongsListButtonView();
        relativeLayout8.setLayoutParams(layoutParams58);
        layoutParams58.addRule(RelativeLayout.CENTER_HORIZONTAL);

        // The player and its buttons outlive each build, so their offsets from the centred
        // position are translations: setX would take the position of the last build as origin.
        relativeLayout8.setTranslationX(0.0f);
        relativeLayout8.setY((sHeight / 6.0f) - (sHeight / 70.0f) + ((cWidth * 6) / 100.0f));

        relativeLayout8.setBackgroundColor(Color.TRANSPARENT);
        RoundButton roundButton4 = new RoundButton(sideButtonSize,sideButtonSize, context2, musicColor);
        roundButton4.setLayoutParams(new RelativeLayout.LayoutParams(sideButtonSize, sideButtonSize));
        roundButton4.setBackgroundColor(Color.TRANSPARENT);
        relativeLayout8.addView(roundButton4);
        Launcher.viewRegistry.register(roundButton4);

        ImageView imageView4 = new ImageView(context2);
        RelativeLayout.LayoutParams layoutParams59 = new RelativeLayout.LayoutParams(sideButtonSize, sideButtonSize);
        imageView4.setLayoutParams(layoutParams59);
        layoutParams59.addRule(RelativeLayout.CENTER_IN_PARENT);
        imageView4.setPadding(sideButtonPadding,sideButtonPadding,sideButtonPadding,sideButtonPadding);
        imageView4.setImageResource(R.drawable.playlist);
        roundButton4.addView(imageView4);

        // controlSize = 135, shared by the play, previous and next containers.
        int controlSize = cWidth / 8;

        RelativeLayout.LayoutParams layoutParams66 = new RelativeLayout.LayoutParams(controlSize, controlSize);
        musicPlayerView.getPlayButtonView().removeAllViews();
        RelativeLayout relativeLayout11 = musicPlayerView.getPlayButtonView();
        relativeLayout11.setLayoutParams(layoutParams66);
        layoutParams66.addRule(RelativeLayout.CENTER_HORIZONTAL);

        relativeLayout11.setTranslationX(0.0f);
        // Same Y as the semicircles (1428) and centred horizontally, so the play control sits
        // where the two halves meet.
        relativeLayout11.setY((sHeight - sHeight / 5.0f) - (sHeight / 150.0f));

        relativeLayout11.setBackgroundColor(Color.TRANSPARENT);
        RelativeLayout relativeLayout12 = new RelativeLayout(context2);
        relativeLayout12.setLayoutParams(new RelativeLayout.LayoutParams(controlSize, controlSize));
        relativeLayout12.setBackgroundColor(Color.TRANSPARENT);
        relativeLayout11.addView(relativeLayout12);
        // The play image is three quarters of the container (101) with half a unit of padding,
        // inserted at index 0 of an inner layer.
        int playPadding = (unit * 50) / 100;
        ImageView imageView6 = new ImageView(context2);
        RelativeLayout.LayoutParams parms8 = new RelativeLayout.LayoutParams((controlSize * 3) / 4, (controlSize * 3) / 4);
        imageView6.setLayoutParams(parms8);
        parms8.addRule(RelativeLayout.CENTER_IN_PARENT);
        imageView6.setImageResource(R.drawable.play);
        imageView6.setPadding(playPadding, playPadding, playPadding, playPadding);
        relativeLayout12.addView(imageView6, 0);

        // The skip icons are a twentieth of the width (54), smaller than the play image.
        int skipIconSize = cWidth / 20;

        RelativeLayout.LayoutParams layoutParams60 = new RelativeLayout.LayoutParams(controlSize, controlSize);
        musicPlayerView.getPreviousButtonView().removeAllViews();
        RelativeLayout relativeLayout9 = musicPlayerView.getPreviousButtonView();
        relativeLayout9.setLayoutParams(layoutParams60);

        // Previous sits at X = 259.2 (24%) and next at X = 702 (65%), both on the play row at Y =
        // 1428.
        relativeLayout9.setX((cWidth * 24) / 100.0f);
        relativeLayout9.setY((sHeight - sHeight / 5.0f) - (sHeight / 150.0f));

        relativeLayout9.setBackgroundColor(Color.TRANSPARENT);
        RelativeLayout relativeLayout10 = new RelativeLayout(context2);

        relativeLayout10.setLayoutParams(new RelativeLayout.LayoutParams(controlSize, controlSize));
        relativeLayout10.setBackgroundColor(Color.TRANSPARENT);
        relativeLayout9.addView(relativeLayout10, 0);

        ImageView imageView5 = new ImageView(context2);
        RelativeLayout.LayoutParams parms7 = new RelativeLayout.LayoutParams(skipIconSize, skipIconSize);
        imageView5.setLayoutParams(parms7);
        parms7.addRule(RelativeLayout.CENTER_IN_PARENT);
        imageView5.setImageResource(R.drawable.previous);
        relativeLayout10.addView(imageView5, 0);


        RelativeLayout.LayoutParams layoutParams61 = new RelativeLayout.LayoutParams(controlSize, controlSize);
        musicPlayerView.getNextButtonView().removeAllViews();
        RelativeLayout relativeLayout13 = musicPlayerView.getNextButtonView();
        relativeLayout13.setLayoutParams(layoutParams61);

        relativeLayout13.setX((cWidth * 65) / 100.0f);
        relativeLayout13.setY((sHeight - sHeight / 5.0f) - (sHeight / 150.0f));

        relativeLayout13.setBackgroundColor(Color.TRANSPARENT);
        RelativeLayout relativeLayout14 = new RelativeLayout(context2);

        relativeLayout14.setLayoutParams(new RelativeLayout.LayoutParams(controlSize, controlSize));
        relativeLayout14.setBackgroundColor(Color.TRANSPARENT);
        relativeLayout13.addView(relativeLayout14, 0);

        ImageView imageView7 = new ImageView(context2);
        RelativeLayout.LayoutParams parms9 = new RelativeLayout.LayoutParams(skipIconSize, skipIconSize);
        imageView7.setLayoutParams(parms9);
        parms9.addRule(RelativeLayout.CENTER_IN_PARENT);
        imageView7.setImageResource(R.drawable.next);
        relativeLayout14.addView(imageView7, 0);

        // The equalizer is half the width less half a unitSize, a seventh of the screen height
        // (274 px) tall, centred and moved down by 12% of the screen height (230.4).
        RelativeLayout.LayoutParams layoutParams62 = new RelativeLayout.LayoutParams((cWidth / 2) - (unit/2), cHeight / 7);
        // Emptied like the button containers before it is sized, given a transparent background
        // and registered.
        musicPlayerView.getEqualizerView().removeAllViews();
        EqualizerView equalizerView = musicPlayerView.getEqualizerView();
        equalizerView.setLayoutParams(layoutParams62);
        layoutParams62.addRule(RelativeLayout.CENTER_IN_PARENT);
        equalizerView.setBackgroundColor(Color.TRANSPARENT);
        equalizerView.setTranslationY((cHeight * 12) / 100.0f);
        Launcher.viewRegistry.register(equalizerView);
        // relativeLayout15 is another name for relativeLayout3. Adding the player layer here
        // places it after every other child.
        ViewGroup relativeLayout15 = relativeLayout3;
        relativeLayout15.addView(relativeLayout4);


        return relativeLayout2;


    }
}
