/*
 * On click, casts owner to b_2, passes it to b_2.a, notifies its listener n when set, then saves
 * the netKhirrPoliciesAccepted flag: true for mode 0, false for mode 1.
 */
package unnamed;

import android.view.View;

import g.a.a.a.b_2;

/**
 * Click handler for the policies dialog buttons: mode 0 accepts the policies, mode 1 declines them.
 */
public final class PoliciesClickListener implements View.OnClickListener {
    public final Object owner;
    public final int mode;

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                b_2.a((b_2) this.owner);
                b_2.a listener = ((b_2) this.owner).n;
                // The listener may be absent, so the flag is still saved without it.
                if (listener != null) {
                    listener.a(true);
                }
                ((b_2) this.owner).p.edit().putBoolean("netKhirrPoliciesAccepted", true).apply();
                return;
            }
            case 1: {
                b_2.a((b_2) this.owner);
                b_2.a listener = ((b_2) this.owner).n;
                if (listener != null) {
                    listener.b();
                }
                ((b_2) this.owner).p.edit().putBoolean("netKhirrPoliciesAccepted", false).apply();
                return;
            }
            default:
        }
        // Any other mode falls through to here, and throwing null raises a NullPointerException.
        throw null;
    }

    /**
     * For modes 0 and 1, owner must be a b_2, since onClick casts it.
     */
    public PoliciesClickListener(int mode, Object owner) {
        this.mode = mode;
        this.owner = owner;
    }
}
