/*
 * Turns touches and gestures on a launcher widget into actions, with one instance per widget and
 * the integer mode choosing how it behaves. On a touch down, onTouchEvent casts parent to the view
 * class for that mode, stores the touch x in that view's touchX field, and then tests the point
 * against a hit area built from width and height. A hit opens the weather app, launches a fixed
 * package (mode 4) or runs the icon action (the default case). onBind and the swipe and long-press
 * callbacks do the same thing in every mode: onBind opens the widget menu and each gesture
 * forwards a fixed number to Launcher.instance.handleGesture.
 */
package app.dial;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.lw.creativelauncher.Launcher;

import app.control.IconButtonView;
import util.ActionBase;
import util.ForecastText;
import app.core.AppEntry;

public final class TouchZoneAction extends ActionBase {
   /**
    * Picks the class parent is cast to in onTouchEvent and the shape of its hit area; values
    * outside 0 to 6, including negatives, take the default branch.
    */
   public final int mode;
   /**
    * width and height bound the hit area and are compared directly with the event's x and y; every
    * test uses strict inequalities, so a touch exactly on 0 or on the far edge misses.
    */
   public final int width;
   public final int height;
   public final ViewGroup parent;
   
   /**
    * parent must be an instance of the class that this mode's case casts to, or the first
    * ACTION_DOWN throws ClassCastException.
    */
   public TouchZoneAction(ViewGroup parent, Context context, int width, int height, int mode) {
      super(context);
      this.mode = mode;
      this.parent = parent;
      this.width = width;
      this.height = height;
   }
   
   @Override
   public final void onTouchEvent(MotionEvent event) {
      switch (mode) {
         // Example: width 400 and height 200 give a hit area of x in (0, 200) and y in (0, 150).
         case 0: {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
               WeatherDialView dial = (WeatherDialView)parent;
               dial.touchX = event.getX();
               float y = event.getY();
               float x = dial.touchX;
               // left half, upper three quarters
               if (x > 0.0F && y > 0.0F && x < width / 2.0F && y < height * 3 / 4.0F) {
                  ForecastText.openWeatherApp();
               }
            }
            return;
         }
         // Same hit area as mode 0, but the touch x is stored on a CoordinateDialView.
         case 1: {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
               CoordinateDialView dial = (CoordinateDialView)parent;
               dial.touchX = event.getX();
               float y = event.getY();
               float x = dial.touchX;
               if (x > 0.0F && y > 0.0F && x < width / 2.0F && y < height * 3 / 4.0F) {
                  ForecastText.openWeatherApp();
               }
            }
            return;
         }
         case 2: {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
               TemperatureLabel label = (TemperatureLabel)parent;
               label.touchX = event.getX();
               float y = event.getY();
               float x = label.touchX;
               // Example: width 300 and height 100 hit only for x in (30, 300) and y in (0, 80),
               // so the left tenth and the bottom fifth are ignored.
               if (x > width * 10 / 100.0F) {
                  float right = width;
                  // After the outer test, the net requirement is x below width and y between 0 and
                  // 80% of height.
                  if (x < right && y > 0.0F && y < height * 80 / 100.0F && x > 0.0F && x < right && y > 0.0F && y < height) {
                     ForecastText.openWeatherApp();
                  }
               }
            }
            return;
         }
         // Modes 3, 4, 5 and the default accept the whole width-by-height box.
         case 3: {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
               TemperatureLabel label = (TemperatureLabel)parent;
               label.touchX = event.getX();
               float y = event.getY();
               float x = label.touchX;
               if (x > 0.0F && x < width && y > 0.0F && y < height) {
                  ForecastText.openWeatherApp();
               }
            }
            return;
         }
         case 4: {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
               SearchBarView searchBar = (SearchBarView)parent;
               searchBar.touchX = event.getX();
               float y = event.getY();
               float x = searchBar.touchX;
               if (x > 0.0F && x < width && y > 0.0F && y < height) {
                  // A fresh AppEntry carrying only the package name and e set to false is passed
                  // to launchApp with a null second argument.
                  AppEntry appInfo = new AppEntry();
                  appInfo.packageName = "com.google.android.googlequicksearchbox";
                  appInfo.e = false;
                  ForecastText.launchApp(appInfo, null);
               }
            }
            return;
         }
         case 5: {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
               TemperatureView temperature = (TemperatureView)parent;
               temperature.touchX = event.getX();
               float y = event.getY();
               float x = temperature.touchX;
               if (x > 0.0F && x < width && y > 0.0F && y < height) {
                  ForecastText.openWeatherApp();
               }
            }
            return;
         }
         case 6: {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
               WeatherConditionView condition = (WeatherConditionView)parent;
               condition.touchX = event.getX();
               float y = event.getY();
               float x = condition.touchX;
               float w = width;
               // central band: 30-70% across, 38-85% down
               if (x > 30.0F * w / 100.0F && x < w * 70.0F / 100.0F) {
                  float h = height;
                  if (y > 38.0F * h / 100.0F && y < h * 85.0F / 100.0F) {
                     ForecastText.openWeatherApp();
                  }
               }
            }
            return;
         }
         // The only branch that calls openIconAction rather than opening the weather app, with the
         // parent cast to IconButtonView.
         default:
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
               IconButtonView button = (IconButtonView)parent;
               button.touchX = event.getX();
               float y = event.getY();
               float x = button.touchX;
               if (x > 0.0F && x < width && y > 0.0F && y < height) {
                  ForecastText.openIconAction();
               }
            }
      }
   }
   
   @Override
   public final void onBind() {
      switch (mode) {
         case 0: {
            Launcher.openWidgetMenu();
            return;
         }
         case 1: {
            Launcher.openWidgetMenu();
            return;
         }
         case 2: {
            Launcher.openWidgetMenu();
            return;
         }
         case 3: {
            Launcher.openWidgetMenu();
            return;
         }
         case 4: {
            Launcher.openWidgetMenu();
            return;
         }
         case 5: {
            Launcher.openWidgetMenu();
            return;
         }
         case 6: {
            Launcher.openWidgetMenu();
            return;
         }
         default:
            Launcher.openWidgetMenu();
      }
   }
   
   /**
    * Each gesture callback dereferences the static Launcher.instance, so it must be non-null
    * whenever a gesture arrives.
    */
   @Override
   public final void onSwipeRight() {
      // All modes forward the same gesture number: swipe right 1, swipe left 2, long press 3,
      // swipe up 4 and swipe down 5.
      switch (mode) {
         case 0: {
            Launcher.instance.handleGesture(1);
            return;
         }
         case 1: {
            Launcher.instance.handleGesture(1);
            return;
         }
         case 2: {
            Launcher.instance.handleGesture(1);
            return;
         }
         case 3: {
            Launcher.instance.handleGesture(1);
            return;
         }
         case 4: {
            Launcher.instance.handleGesture(1);
            return;
         }
         case 5: {
            Launcher.instance.handleGesture(1);
            return;
         }
         case 6: {
            Launcher.instance.handleGesture(1);
            return;
         }
         default:
            Launcher.instance.handleGesture(1);
      }
   }
   
   /**
    * Swipe up forwards 4 whatever the mode.
    */
   @Override
   public final void onSwipeUp() {
      switch (mode) {
         case 0: {
            Launcher.instance.handleGesture(4);
            return;
         }
         case 1: {
            Launcher.instance.handleGesture(4);
            return;
         }
         case 2: {
            Launcher.instance.handleGesture(4);
            return;
         }
         case 3: {
            Launcher.instance.handleGesture(4);
            return;
         }
         case 4: {
            Launcher.instance.handleGesture(4);
            return;
         }
         case 5: {
            Launcher.instance.handleGesture(4);
            return;
         }
         case 6: {
            Launcher.instance.handleGesture(4);
            return;
         }
         default:
            Launcher.instance.handleGesture(4);
      }
   }
   
   @Override
   public final void onSwipeLeft() {
      switch (mode) {
         case 0: {
            Launcher.instance.handleGesture(2);
            return;
         }
         case 1: {
            Launcher.instance.handleGesture(2);
            return;
         }
         case 2: {
            Launcher.instance.handleGesture(2);
            return;
         }
         case 3: {
            Launcher.instance.handleGesture(2);
            return;
         }
         case 4: {
            Launcher.instance.handleGesture(2);
            return;
         }
         case 5: {
            Launcher.instance.handleGesture(2);
            return;
         }
         case 6: {
            Launcher.instance.handleGesture(2);
            return;
         }
         default:
            Launcher.instance.handleGesture(2);
      }
   }
   
   @Override
   public final void onLongPress() {
      switch (mode) {
         case 0: {
            Launcher.instance.handleGesture(3);
            return;
         }
         case 1: {
            Launcher.instance.handleGesture(3);
            return;
         }
         case 2: {
            Launcher.instance.handleGesture(3);
            return;
         }
         case 3: {
            Launcher.instance.handleGesture(3);
            return;
         }
         case 4: {
            Launcher.instance.handleGesture(3);
            return;
         }
         case 5: {
            Launcher.instance.handleGesture(3);
            return;
         }
         case 6: {
            Launcher.instance.handleGesture(3);
            return;
         }
         default:
            Launcher.instance.handleGesture(3);
      }
   }
   
   /**
    * Swipe down forwards 5 whatever the mode.
    */
   @Override
   public final void onSwipeDown() {
      switch (mode) {
         case 0: {
            Launcher.instance.handleGesture(5);
            return;
         }
         case 1: {
            Launcher.instance.handleGesture(5);
            return;
         }
         case 2: {
            Launcher.instance.handleGesture(5);
            return;
         }
         case 3: {
            Launcher.instance.handleGesture(5);
            return;
         }
         case 4: {
            Launcher.instance.handleGesture(5);
            return;
         }
         case 5: {
            Launcher.instance.handleGesture(5);
            return;
         }
         case 6: {
            Launcher.instance.handleGesture(5);
            return;
         }
         default:
            Launcher.instance.handleGesture(5);
      }
   }
}
