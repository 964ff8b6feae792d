/*
 * Checks the click listener that saves a policies choice on a shown dialog: mode 0 saves true and
 * mode 1 saves false, each tells the optional listener and dismisses the dialog, and mode 2
 * throws. shownDialog builds a new activity and dialog on each call, and told collects what the
 * test's listener receives, so each case compares a single string.
 */
package welrebex.fulldhamal.djsong.virtualdjsong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import g.a.a.a.b_2;
import unnamed.PoliciesClickListener;

@RunWith(RobolectricTestRunner.class)
public class PoliciesClickListenerTest {
    /**
     * Shared by the calls within one test, so it is emptied before the second case.
     */
    final StringBuilder told = new StringBuilder();

    b_2 shownDialog(boolean withListener) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        b_2 dialog = new b_2(activity, withListener ? new b_2.a() {
            @Override
            public void a(boolean accepted) {
                told.append("accepted=").append(accepted);
            }

            @Override
            public void b() {
                told.append("declined");
            }
        } : null);
        dialog.show();
        return dialog;
    }

    @Test
    public void acceptAndDeclineSaveTheChoiceTellTheListenerAndDismiss() {
        b_2 dialog = shownDialog(true);
        new PoliciesClickListener(0, dialog).onClick(null);
        // The default given to getBoolean is the opposite of the expected value, so a key that was
        // never saved fails the assertion.
        assertTrue(dialog.p.getBoolean("netKhirrPoliciesAccepted", false));
        assertEquals("accepted=true", told.toString());
        assertFalse(dialog.isShowing());

        told.setLength(0);
        dialog = shownDialog(true);
        new PoliciesClickListener(1, dialog).onClick(null);
        assertFalse(dialog.p.getBoolean("netKhirrPoliciesAccepted", true));
        assertEquals("declined", told.toString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void withoutAListenerTheChoiceIsStillSaved() {
        // With a null listener the click must still save the choice and dismiss the dialog.
        b_2 dialog = shownDialog(false);
        new PoliciesClickListener(0, dialog).onClick(null);
        assertTrue(dialog.p.getBoolean("netKhirrPoliciesAccepted", false));
        assertFalse(dialog.isShowing());
    }

    @Test(expected = NullPointerException.class)
    public void anUnknownModeThrows() {
        // Mode 2 is expected to end in a NullPointerException.
        new PoliciesClickListener(2, shownDialog(true)).onClick(null);
    }
}
