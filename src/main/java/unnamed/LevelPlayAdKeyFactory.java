/*
 * Three-argument function that casts its inputs to an ad format, an Integer and a String and
 * passes them to s.b.
 */
package unnamed;

import com.unity3d.mediation.LevelPlay;

public final class LevelPlayAdKeyFactory
    implements TriFunction
{

    public final Object invoke(Object obj, Object obj1, Object obj2)
    {
        return com.ironsource.mediationsdk.s.b((LevelPlay.AdFormat)obj, (Integer)obj1, (String)obj2);
    }

    public LevelPlayAdKeyFactory()
    {
    }
}
