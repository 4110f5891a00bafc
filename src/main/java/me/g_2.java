/*
 * Holds a content type, a length and a source from the constructor and returns them through e, c
 * and g.
 */
package me;

import he.f0_2;
import he.v_2;

import ve.u_2;

public final class g_2 extends f0_2 {
    public final String b;
    public final long c;
    public final ve.h_2 d;

    public g_2(String contentType, long contentLength, u_2 source) {
        this.b = contentType;
        this.c = contentLength;
        this.d = source;
    }

    @Override
    public final long c() {
        return this.c;
    }

    @Override
    public final v_2 e() {
        // A null content type makes e return null, and any other value is passed to v_2.a_2.b.
        String str = this.b;
        if (str == null) {
            return null;
        }
        return v_2.a_2.b(str);
    }

    @Override
    public final ve.h_2 g() {
        return this.d;
    }
}
