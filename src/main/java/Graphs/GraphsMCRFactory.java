package Graphs;

import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfClassLoaderSource;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;
import com.mathworks.toolbox.javabuilder.internal.MWMCR;

/** 
 * <code>GraphsMCRFactory</code> constructs an <code>MWMCR</code> instance
 * for the <code>Graphs</code> component.
 * 
 * Use the factory method {@link #newInstance} to create a new
 * <code>MWMCR</code> instance. 
 */
public class GraphsMCRFactory
{
    // Component identifier of the embedded CTF archive.
    private static final String sComponentId = 
        "Graphs_DD7AB7EC34A6932608D6BC61B1D17603";

    // Component Name.
    private static final String sComponentName = 
        "Graphs";

    // Map the archive to the default CTF source.
    private static final MWComponentOptions sDefaultComponentOptions =
        new MWComponentOptions(new Object[] { MWCtfExtractLocation.EXTRACT_TO_CACHE,
                                              new MWCtfClassLoaderSource(
                                              GraphsMCRFactory.class)});
    
    // Private constructor to prevent instantiation.
    private GraphsMCRFactory() { }
    
    /**
     * Constructs a <code>MWMCR</code> instance from the given options.
     * <P>
     * If the given options have no CTF source, a copy of them is used with
     * the default CTF source filled in.
     * 
     * @param   componentOptions  options for the new instance.
     * 
     * @return  <code>MWMCR</code> instance.
     * 
     * @throws  MWException  An error occurred during the initialization of the
     *                       <code>MWMCR</code> instance.
     */
    public static MWMCR newInstance(MWComponentOptions componentOptions)
        throws MWException {
        // The options are rewrapped in a new MWComponentOptions before the default source is set,
        // so the setter is never called on the caller's object or on the shared default.
        if (null == componentOptions.getCtfSource()) {
            componentOptions = new MWComponentOptions(componentOptions);
            componentOptions.setCtfSource(sDefaultComponentOptions.getCtfSource());
        }
        return MWMCR.newInstance(componentOptions, 
            GraphsMCRFactory.class, sComponentName, sComponentId,
            new int[]{8,5,0});
    }
    
    /**
     * Constructs a <code>MWMCR</code> instance from the default component
     * options.
     * 
     * @return  <code>MWMCR</code> instance.
     * 
     * @throws  MWException  An error occurred during the initialization of the
     *                       <code>MWMCR</code> instance.
     */
    public static MWMCR newInstance()
        throws MWException {
        // All no-argument callers share this one static options object: extract the archive to the
        // cache and read it through this class's class loader.
        return newInstance(sDefaultComponentOptions);
    }
}
