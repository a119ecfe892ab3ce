// Stand-in for the MATLAB Runtime's javabuilder.
package com.mathworks.toolbox.javabuilder;

public class MWComponentOptions
{
    private MWCtfSource fCtfSource;
    private MWCtfExtractLocation fExtractLocation = MWCtfExtractLocation.EXTRACT_TO_CACHE;

    public MWComponentOptions(Object[] options)
    {
        for (Object o : options) {
            if (o instanceof MWCtfSource) fCtfSource = (MWCtfSource) o;
            if (o instanceof MWCtfExtractLocation) fExtractLocation = (MWCtfExtractLocation) o;
        }
    }

    public MWComponentOptions(MWComponentOptions other)
    {
        this(new Object[] { other.fCtfSource, other.fExtractLocation });
    }

    public MWCtfSource getCtfSource()
    {
        return fCtfSource;
    }

    public void setCtfSource(MWCtfSource source)
    {
        fCtfSource = source;
    }

    public MWCtfExtractLocation getExtractLocation()
    {
        return fExtractLocation;
    }
}
