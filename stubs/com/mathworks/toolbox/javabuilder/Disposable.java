// Stand-in for the MATLAB Runtime's javabuilder.
package com.mathworks.toolbox.javabuilder;

public interface Disposable
{
    void dispose();
}
