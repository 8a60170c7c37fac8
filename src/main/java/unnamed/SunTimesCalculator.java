/*
 * Computes sunrise and sunset for a place and an instant with the standard sunrise equation, and
 * records whether that instant is day or night. computeSunEvent writes sunriseTime, sunsetTime and
 * state on the instance, so readers see the results of the last call. Both times are -1 when the
 * sun stays up or stays down all day.
 */
package unnamed;

public final class SunTimesCalculator {
    public static SunTimesCalculator companion;
    public long sunsetTime;
    public long sunriseTime;

    /* 0 = day, 1 = night */
    public int state;

    public final void computeSunEvent(double latitude, double longitude, long time) {
        /* days since 2000-01-01 12:00 UTC */
        float julianDate = (time - 946728000000L) / 8.64E07f;
        float meanAnomaly = 0.01720197f * julianDate + 6.24006f;
        double meanAnomalyD = meanAnomaly;

        double center1 = Math.sin(meanAnomalyD) * 0.03341960161924362 + meanAnomalyD;
        double center2 = Math.sin(2.0f * meanAnomaly) * 0.00034906598739326 + center1;
        double eclipticLongitude = Math.sin(meanAnomaly * 3.0f) * 5.236000106378924e-06 + center2
                + 1.796593063 + 3.141592653589793;

        // Longitude in degrees becomes a negated fraction of a day, so east is earlier: 90 degrees
        // east gives -0.25.
        double longitudeHours = -longitude / 360.0;
        // Rounds to the nearest whole solar cycle for this longitude, so the transit found is the
        // one closest to the given time.
        double julianCycle = Math.round(julianDate - 0.0009f - longitudeHours) + 0.0009f + longitudeHours;
        double transitCorrection = Math.sin(meanAnomalyD) * 0.0053 + julianCycle;
        double solarTransit = Math.sin(2.0 * eclipticLongitude) * -0.0069 + transitCorrection;

        double declination = Math.asin(
                Math.sin(0.4092797040939331) * Math.sin(eclipticLongitude));

        double latitudeRadians = 0.01745329238474369 * latitude;

        // Cosine of the hour angle; values outside the range -1 to 1 mean the sun does not cross
        // the horizon that day.
        double hourAngleDivisor = (Math.sin(-0.10471975803375244) -
                Math.sin(declination) * Math.sin(latitudeRadians)) /
                (Math.cos(declination) * Math.cos(latitudeRadians));

        if (hourAngleDivisor >= 1.0) {
            /* Sun never rises */
            this.state = 1;
            this.sunsetTime = -1L;
            this.sunriseTime = -1L;
        } else if (hourAngleDivisor <= -1.0) {
            /* Sun never sets */
            this.state = 0;
            this.sunsetTime = -1L;
            this.sunriseTime = -1L;
        } else {
            // acos divided by 2π turns the half-day arc into days. For example, a divisor of 0
            // gives π/2, which is 0.25 day, putting sunrise 6 hours before the transit and sunset
            // 6 hours after it.
            double hourAngle = (float) (Math.acos(hourAngleDivisor) / 6.283185307179586);

            this.sunsetTime = Math.round((solarTransit + hourAngle) * 8.64E07) + 946728000000L;
            long sunrise = Math.round((solarTransit - hourAngle) * 8.64E07) + 946728000000L;
            this.sunriseTime = sunrise;

            // Night (1) when the time is at or before sunrise, or at or after sunset; otherwise
            // day (0).
            this.state = (sunrise >= time || this.sunsetTime <= time) ? 1 : 0;
        }
    }
}
