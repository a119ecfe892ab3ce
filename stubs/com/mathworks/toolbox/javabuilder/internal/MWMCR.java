// Stand-in for the MATLAB Runtime, handing each MATLAB call to GNU Octave.
package com.mathworks.toolbox.javabuilder.internal;

import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWException;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class MWMCR
{
    private final File fDir;
    private volatile boolean fDisposed;

    private MWMCR(File dir)
    {
        fDir = dir;
    }

    public static MWMCR newInstance(MWComponentOptions options, Class<?> c, String name,
                                    String id, int[] version) throws MWException
    {
        File dir = new File(options.getExtractLocation().getPath(), id);
        try (InputStream ctf = options.getCtfSource().open(name)) {
            if (ctf == null) throw new MWException("Component archive " + name + ".ctf not found");
            ZipInputStream zip = new ZipInputStream(ctf);
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                Path p = new File(dir, e.getName()).toPath();
                Files.createDirectories(e.isDirectory() ? p : p.getParent());
                if (!e.isDirectory()) Files.copy(zip, p, StandardCopyOption.REPLACE_EXISTING);
            }
        } catch (IOException e) {
            throw new MWException("Cannot extract " + name + ".ctf: " + e);
        }
        return new MWMCR(dir);
    }

    /**
     * Unlike the MATLAB Runtime, which passes the input values to the function and fills lhs with
     * its results, this stub only checks the counts and runs the function by name in a new Octave
     * process, so rhs values are never sent and lhs stays unchanged.
     */
    public void invoke(List lhs, List rhs, MWFunctionSignature sig) throws MWException
    {
        if (fDisposed) throw new MWException("The MATLAB Runtime instance has been disposed");
        if (rhs.size() > sig.fMaxInputs && !sig.fHasVarargin)
            throw new MWException("Too many inputs to " + sig.fName);
        if (lhs.size() > sig.fMaxOutputs && !sig.fHasVarargout)
            throw new MWException("Too many outputs from " + sig.fName);
        ProcessBuilder octave = new ProcessBuilder("octave", "--no-gui", "--quiet",
            "--path", fDir.getPath(), "--eval", sig.fName);
        octave.redirectOutput(ProcessBuilder.Redirect.INHERIT).redirectError(ProcessBuilder.Redirect.INHERIT);
        try {
            int status = octave.start().waitFor();
            if (status != 0) throw new MWException(sig.fName + " failed in Octave: exit " + status);
        } catch (IOException | InterruptedException e) {
            throw new MWException("Cannot run Octave: " + e);
        }
    }

    public void runMain(MWFunctionSignature sig, String[] args) throws MWException
    {
        invoke(new ArrayList<Object>(), Arrays.asList(args), sig);
    }

    public static List getRhsCompat(Object[] rhs, MWFunctionSignature sig)
    {
        return Arrays.asList(rhs);
    }

    public void dispose()
    {
        fDisposed = true;
    }
}
