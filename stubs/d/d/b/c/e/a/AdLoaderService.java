// Stand-in for the AdMob SDK: the native ad loader service.
package d.d.b.c.e.a;

import android.os.RemoteException;

public interface AdLoaderService {
    void J6(LoadRequest request) throws RemoteException;
}
