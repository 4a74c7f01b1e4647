package unnamed;

import java.math.BigInteger;

/** Seek map that estimates a position for a time between a start and an end position. */
public final class BitrateSeekMap implements SeekableTimeline {

  public final PayloadSeeker info;

  public BitrateSeekMap(PayloadSeeker info) {
    this.info = info;
  }

  @Override
  public boolean isSeekable() {
    return true;
  }

  @Override
  public long getDurationUs() {
    // Integer division truncates toward zero.
    return info.z * 1000000L / info.x.i;
  }

  @Override
  public SeekPointPair getSeekPoints(long timeUs) {
    BigInteger units = BigInteger.valueOf(info.x.i * timeUs / 1000000L);
    long end = info.w;
    long start = info.v;
    // linear estimate of the position, moved back a little and kept inside [start, end)
    long estimate = units.multiply(BigInteger.valueOf(end - start)).divide(BigInteger.valueOf(info.z)).longValue() + start;
    String utilValue = CommonUtils.a;
    // The estimate is moved back by 30000 and then kept within start to end - 1.
    long position = Math.max(start, Math.min(estimate + -30000L, end + -1L));
    SeekTarget seekTarget = new SeekTarget(timeUs, position);
    return new SeekPointPair(seekTarget, seekTarget);
  }
}
