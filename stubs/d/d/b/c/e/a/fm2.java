// Stand-in for the AdMob SDK: the native ad loader builder.
package d.d.b.c.e.a;

import android.os.RemoteException;

public interface fm2 {
    void M6(l5 listener) throws RemoteException;

    AdLoaderService W6() throws RemoteException;
}
