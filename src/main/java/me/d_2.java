/*
 * Declares nine methods over he and ve types. Every method except cancel and d declares
 * IOException.
 */
package me;

import he.e0_2;
import he.z;

import java.io.IOException;

import ve.a0_2;
import ve.y_2;

public interface d_2 {
    void a() throws IOException;

    long b(e0_2 response) throws IOException;

    e0_2.a_2 c(boolean flag) throws IOException;

    void cancel();

    le.f d();

    void e(z request) throws IOException;

    void f() throws IOException;

    a0_2 g(e0_2 response) throws IOException;

    y_2 h(z request, long contentLength) throws IOException;
}
