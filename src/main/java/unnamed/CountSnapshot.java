package unnamed;

public final class CountSnapshot extends j13 {
    public int count;

    public CountSnapshot(int i, long j) {
        super(j);
        this.count = i;
    }

    @Override
    public final void a(j13 j13VarL) {
        this.count = ((CountSnapshot) j13VarL).count;
    }

    @Override
    public final j13 b(long SNAPSHOT_INVALID_LONG) {
        return new CountSnapshot(this.count, SNAPSHOT_INVALID_LONG);
    }
}
