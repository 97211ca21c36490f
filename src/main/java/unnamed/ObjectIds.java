package unnamed;

public interface ObjectIds {
    public static final k0 primaryOid = createPrimaryOid();

    // The first three identifiers are created and discarded.
    static k0 createPrimaryOid() {
        new k0("1.2.392.200011.61.1.1.1.2");
        new k0("1.2.392.200011.61.1.1.1.3");
        new k0("1.2.392.200011.61.1.1.1.4");
        return new k0("1.2.392.200011.61.1.1.3.2");
    }
    /**
     * Interface fields initialize in declaration order, so the discarded identifiers are built
     * before secondaryOid and tertiaryOid.
     */
    public static final k0 secondaryOid = new k0("1.2.392.200011.61.1.1.3.3");
    public static final k0 tertiaryOid = new k0("1.2.392.200011.61.1.1.3.4");
}
