package Graphs;

import com.mathworks.toolbox.javabuilder.pooling.Poolable;

import java.rmi.RemoteException;

/**
 * The <code>OutRemote</code> interface exposes the wrapped MATLAB function
 * for remote use.
 */
public interface OutRemote extends Poolable
{
    /**
     * Both methods declare RemoteException so callers can use them through RMI.
     */
    public Object[] Function8(Object... packedargin) throws RemoteException;
    public void dispose() throws RemoteException;
}
