package Graphs;

import com.mathworks.toolbox.javabuilder.Disposable;
import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfDirectorySource;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;
import com.mathworks.toolbox.javabuilder.internal.MWComponentInstance;
import com.mathworks.toolbox.javabuilder.internal.MWFunctionSignature;
import com.mathworks.toolbox.javabuilder.internal.MWMCR;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The <code>Out</code> class wraps a MATLAB function.
 */
public class Out extends MWComponentInstance<Out> implements OutRemote
{
    /**
     * Tracks all live instances of this class so that
     * {@link #disposeAllInstances} can release them.
     */
    private static final Set<Disposable> sInstances = new HashSet<Disposable>();
    
    /**
     * Maintains information used in calling the <code>Function8</code> 
     * MATLAB function.
     */
    private static final MWFunctionSignature sFunction8Signature =
        new MWFunctionSignature(/* max outputs = */   0,
                                /* has varargout = */ false,
                                /* function name = */ "Function8",
                                /* max inputs =  */   0,
                                /* has varargin = */  false);
    
            
    /**
     * Shared initialization implementation - private
     * 
     * @param componentProxy
     */
    private Out(MWMCR componentProxy) throws MWException
    {
        super(componentProxy);
        // HashSet is not thread-safe, so every access to sInstances locks on Out.class, the same
        // lock used by dispose and disposeAllInstances. The instance is added only after super
        // succeeds, so a failed construction leaves nothing registered.
        synchronized(Out.class) {
            sInstances.add(this);
        }
    }

    /**
     * Constructor: Out
     * 
     * @exception  MWException  An error has occurred during the function call.
     */
    public Out() throws MWException
    {
        // Each Out gets its own MWMCR from the factory; dispose releases that instance.
        this(GraphsMCRFactory.newInstance());
    }

    /**
     * Returns <code>MWComponentOptions</code> that will extract the CTF to 
     * the desired location.
     */
    private static MWComponentOptions getPathToComponentOptions(String path)
    {
        // The same directory serves as both the extraction target and the archive source.
        return new MWComponentOptions(new Object[] {
            new MWCtfExtractLocation(path),
            new MWCtfDirectorySource(path)
        });
    }

    /**
     * Constructor: Out
     * 
     * @param path  directory holding the CTF archive and its extraction.
     * 
     * @exception  MWException  An error has occurred during the function call.
     */
    public Out(String path) throws MWException
    {
        this(GraphsMCRFactory.newInstance(getPathToComponentOptions(path)));
    }

    /**
     * Constructor: Out
     *
     * @param componentOptions 
     * 
     * @exception  MWException  An error has occurred during the function call.
     */
    public Out(MWComponentOptions componentOptions) throws MWException
    {
        this(GraphsMCRFactory.newInstance(componentOptions));
    }     

    /**
     * Tell the MATLAB runtime to release all resources associated with this
     * object.
     */
    @Override
    public void dispose() {
        try {
            super.dispose();
        } finally {
            // Done in finally so the instance leaves the registry even when super.dispose throws.
            synchronized(Out.class) {
                sInstances.remove(this);
            }
        }
    }
    
    /**
     * Runs the <code>Function8</code> MATLAB function as the program's entry
     * point, passing the command line arguments.
     *
     * @param args  The command line arguments.
     */
    public static void main(String[] args) {
        try {
            MWMCR mcr = GraphsMCRFactory.newInstance();
            mcr.runMain(sFunction8Signature, args);
            mcr.dispose();
        } catch (Throwable t) {
            // Any failure, including an Error, is only printed; main then returns normally.
            t.printStackTrace();
        }
    }

    /**
     * Frees native resources associated with all instances of this class.
     */
    public static void disposeAllInstances()
    {
        synchronized(Out.class) {
            // The loop walks an array copy because each dispose removes its instance from
            // sInstances, and removing while iterating the set would throw
            // ConcurrentModificationException. The nested lock in dispose is reentrant, so it does
            // not deadlock.
            for (Disposable i : sInstances.toArray(new Disposable[0])) i.dispose();
            sInstances.clear();
        }
    }

    /**
     * Provides the <code>List</code>-form wrapper function to the MATLAB
     * <code>Function8</code> function.
     * 
     * @param  lhs  list in which to place outputs.
     * @param  rhs  inputs.
     * 
     * @exception  MWException  An error has occurred during the function call.
     */
    public void Function8(List lhs, List rhs)  throws MWException
    {
        // fMCR is inherited from MWComponentInstance.
        fMCR.invoke(lhs, rhs, sFunction8Signature);
    }

    /**
     * Provides the array-form wrapper function to the MATLAB
     * <code>Function8</code> function.
     * 
     * @param  lhs  array in which to place outputs.
     * @param  rhs  inputs.
     * 
     * @exception  MWException  An error has occurred during the function call.
     */
    public void Function8(Object[] lhs, Object[] rhs)  throws MWException
    {
        // Arrays.asList is a fixed-size view backed by the array, so outputs set into the list
        // land in lhs.
        fMCR.invoke(Arrays.asList(lhs), Arrays.asList(rhs), sFunction8Signature);
    }

    /**
     * Provides the standard <code>Object</code>-form wrapper function to 
     * the MATLAB <code>Function8</code> function.
     * 
     * @param  rhs  inputs.
     * 
     * @return  Array containing the function outputs (the function has none).
     * 
     * @exception  MWException  An error has occurred during the function call.
     */
    public Object[] Function8(Object... rhs)  throws MWException
    {
        // Zero length because the signature allows no outputs; the returned array is always empty.
        Object[] lhs = new Object[0];
        fMCR.invoke(Arrays.asList(lhs), 
                    MWMCR.getRhsCompat(rhs, sFunction8Signature), sFunction8Signature);
        return lhs;
    }
}
