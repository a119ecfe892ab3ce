// Stand-in for the MATLAB Runtime's javabuilder.
package com.mathworks.toolbox.javabuilder;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class MWCtfDirectorySource implements MWCtfSource
{
    private final String fPath;

    public MWCtfDirectorySource(String path)
    {
        fPath = path;
    }

    public InputStream open(String name) throws IOException
    {
        File ctf = new File(fPath, name + ".ctf");
        return ctf.isFile() ? new FileInputStream(ctf) : null;
    }
}
