package unnamed;

import com.belrelix.second.phone.core.api.model.response.AiNoteResponse;

import kotlin.jvm.functions.Function0;

public final class AiNoteResponseFactory
    implements Function0
{

    /**
     * Each call delegates to AiNoteResponse; nothing is cached here.
     */
    public final Object invoke()
    {
        return AiNoteResponse.getItemsSerializer();
    }

    public AiNoteResponseFactory()
    {
    }
}
