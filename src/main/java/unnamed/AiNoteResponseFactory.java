/*
 * Zero-argument function that returns a kotlinx.serialization serializer for a list of NoteItem,
 * built from NoteItem's companion serializer.
 */
package unnamed;

import com.belrelix.second.phone.core.api.model.response.NoteItem;

import kotlin.jvm.functions.Function0;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

public final class AiNoteResponseFactory
    implements Function0
{

    public final Object invoke()
    {
        return BuiltinSerializersKt.ListSerializer(NoteItem.Companion.serializer());
    }

    public AiNoteResponseFactory()
    {
    }
}
