package unnamed;

public abstract class ThemeTokens {
    public static final hk0 tokenKey;

    static {
        DefaultValueFactory factory = new DefaultValueFactory(9);
        tokenKey = new hk0(1, factory);
    }

    /**
     * Dispatches on the ordinal of token. Reordering or inserting constants in ix2 silently remaps
     * every case.
     */
    public static final gx2 resolveToken(ix2 token, p11 composer) {
        kx2 tokens = (kx2) composer.j(tokenKey);
        switch (token.ordinal()) {
            case 0:
                return tokens.h;
            case 1:
                return tokens.e;
            case 2:
                return tokens.g;
            case 3:
                return withDefaultColor(tokens.e);
            case 4:
                return tokens.a;
            case 5:
                return withDefaultColor(tokens.a);
            case 6:
                return xl2.a;
            case 7:
                return tokens.d;
            case 8:
                wl2 shape = tokens.d;
                bi0 corner = hx2.i;
                // The trailing int marks which corner arguments are left null and keep the shape's
                // own: 6 means the second and third.
                return wl2.b(shape, corner, null, null, corner, 6);
            case 9:
                return tokens.f;
            case 10:
                wl2 shape2 = tokens.d;
                bi0 corner2 = hx2.i;
                return wl2.b(shape2, null, corner2, corner2, null, 9);
            case 11:
                return withDefaultColor(tokens.d);
            case 12:
                return tokens.c;
            case 13:
                return bd1.V1;
            case 14:
                return tokens.b;
            default:
                // Ordinals above 14 go through ll1.t(); if that returns, the caller gets null.
                ll1.t();
                return null;
        }
    }

    /**
     * Mask 3: the first two corners keep the shape's values, and the last two become hx2.i.
     */
    public static wl2 withDefaultColor(wl2 shape) {
        bi0 corner = hx2.i;
        return wl2.b(shape, null, null, corner, corner, 3);
    }
}
