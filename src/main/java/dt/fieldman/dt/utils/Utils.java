/*
 * Static UI and request helpers used across the app: a shake animation, a JSON request body,
 * fragment replacement, applying the app font to navigation drawer menus and the action bar title,
 * a blink animation and timestamp formatting. The methods keep no state and do not call each
 * other, except that the three drawer methods share applyFontToMenuItem.
 */
package dt.fieldman.dt.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;

import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonObject;

import dt.commons.utils.GenUtils;
import dt.commons.views.TypefaceSpan;
import dt.fieldman.dt.R;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class Utils {

    /**
     * Loads the shake animation resource and starts it on the view at once; any View works, not
     * only an EditText.
     */
    public static void shakeEditText(View editText, Context context) {
        editText.startAnimation(AnimationUtils.loadAnimation(context,
                R.anim.shake));
    }

    /**
     * Serializes the object with toString() and labels the body application/json for OkHttp.
     */
    public static RequestBody getRequestBody(JsonObject requestObj) {
        return RequestBody.create(MediaType.parse("application/json"), requestObj.toString());
    }

    /**
     * Swaps the fragment shown in R.id.container, optionally recording the transaction so Back
     * restores the previous one.
     */
    public static void replaceFragment(FragmentManager fragmentManager, Fragment fragment, boolean isAddToBackStack) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (isAddToBackStack) {
            // The back stack entry is named by the fragment's tag, so that name can later be used
            // to pop to this entry.
            transaction.addToBackStack(fragment.getTag());
        }
        // commit() runs asynchronously and, per the fragment library, throws if called after the
        // host has saved its state.
        transaction.replace(R.id.container, fragment).commit();
    }

    /**
     * Walks two levels only: each top-level item and the items of its submenu; deeper nesting is
     * not visited.
     */
    public static void setMenusForNavigationDrawer(NavigationView navigationView, Context context) {
        Menu m = navigationView.getMenu();
        for (int i = 0; i < m.size(); i++) {
            MenuItem mi = m.getItem(i);

            //for applying a font to subMenu ...
            SubMenu subMenu = mi.getSubMenu();
            // Submenu items get the font before their parent item; an item without a submenu skips
            // this loop.
            if (subMenu != null && subMenu.size() > 0) {
                for (int j = 0; j < subMenu.size(); j++) {
                    MenuItem subMenuItem = subMenu.getItem(j);
                    applyFontToMenuItem(subMenuItem, context);
                }
            }

            //apply the font to the item itself
            applyFontToMenuItem(mi, context);
        }
    }

    /**
     * Same traversal and result as setMenusForNavigationDrawer.
     */
    public static void setCustomFontForMenuItem(NavigationView mNavigation, Context mContext) {
        Menu m = mNavigation.getMenu();
        for (int i = 0; i < m.size(); i++) {
            MenuItem mi = m.getItem(i);

            //for applying a font to subMenu ...
            SubMenu subMenu = mi.getSubMenu();
            if (subMenu != null && subMenu.size() > 0) {
                for (int j = 0; j < subMenu.size(); j++) {
                    MenuItem subMenuItem = subMenu.getItem(j);
                    applyFontToMenuItem(subMenuItem, mContext);
                }
            }

            //apply the font to the item itself
            applyFontToMenuItem(mi, mContext);
        }
    }

    /**
     * Same traversal and result again; it does nothing specific to submenus beyond the shared
     * loop.
     */
    public static void setSubMenusForNavigationDrawer(NavigationView navigationView, Context context) {
        Menu m = navigationView.getMenu();
        for (int i = 0; i < m.size(); i++) {
            MenuItem mi = m.getItem(i);

            //for applying a font to subMenu ...
            SubMenu subMenu = mi.getSubMenu();
            if (subMenu != null && subMenu.size() > 0) {
                for (int j = 0; j < subMenu.size(); j++) {
                    MenuItem subMenuItem = subMenu.getItem(j);
                    applyFontToMenuItem(subMenuItem, context);
                }
            }

            //apply the font to the item itself
            applyFontToMenuItem(mi, context);
        }
    }

    /**
     * Rebuilds the title as a SpannableString with the app_font typeface over its full length.
     */
    private static void applyFontToMenuItem(MenuItem mi, Context context) {
        SpannableString mNewTitle = new SpannableString(mi.getTitle());
        // INCLUSIVE_INCLUSIVE means text later inserted at either end of the title takes the same
        // font.
        mNewTitle.setSpan(new TypefaceSpan(context, context.getString(R.string.app_font)), 0, mNewTitle.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        mi.setTitle(mNewTitle);
    }

    /**
     * Prefers the AppCompat action bar and falls back to the framework one; if both are null
     * nothing is set.
     */
    public static void setSpannableTitle(Context context, ActionBar actionBar, android.app.ActionBar frameworkActionbar, String title) {
        SpannableString s = new SpannableString(title);
        StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
        s.setSpan(new TypefaceSpan(context, context.getString(R.string.app_font)), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        s.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.actionbar_text)), 0, title.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        s.setSpan(boldSpan, 0, title.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // When GenUtils.isManufacturerLGwithJB() is true the plain title is used and the font,
        // colour and bold spans are dropped.
        if (GenUtils.isManufacturerLGwithJB()) {
            if (actionBar != null) {
                actionBar.setTitle(title);
            } else if (frameworkActionbar != null) {
                frameworkActionbar.setTitle(title);
            }
        } else {
            // Otherwise the title carries the app font, the actionbar_text colour and bold across
            // its whole length.
            if (actionBar != null) {
                actionBar.setTitle(s);
            } else if (frameworkActionbar != null) {
                frameworkActionbar.setTitle(s);
            }
        }
    }

    /**
     * Fades the view from full opacity to 20% over 1000 ms and back, so each blink cycle takes two
     * seconds.
     */
    public static void blinkView(View view) {
        Animation anim = new AlphaAnimation(1.0f, 0.2f);
        anim.setDuration(1000); // You can manage the time of the blink with this parameter
        anim.setInterpolator(new LinearInterpolator());
        // INFINITE with REVERSE makes it pulse until the view's animation is cleared or replaced.
        anim.setRepeatCount(Animation.INFINITE);
        anim.setRepeatMode(Animation.REVERSE);
        view.setAnimation(anim);
    }

    /**
     * Formats a timestamp given in seconds as a three-letter month, two-digit day, " , " and
     * four-digit year, using the default time zone and locale.
     */
    public static String ToDateString(long timeStamp) {
        try {
            String pattern = "MMM dd , yyyy";
            DateTimeFormatter fmt = DateTimeFormat.forPattern(pattern);
            // The input is multiplied by 1000 because Joda's DateTime takes milliseconds since the
            // epoch.
            DateTime date = new DateTime(timeStamp * 1000);
            return fmt.print(date);
        } catch (Exception e) {
            return "";
        }
    }

}
