package unnamed;

import kotlin.jvm.functions.Function1;

public final class UserMessageByUuidQuery implements Function1 {

    public final String uuid;

    public final MessageDaoImpl messageDao;

    public UserMessageByUuidQuery(String str, MessageDaoImpl messageDaoImpl) {
        this.uuid = str;
        this.messageDao = messageDaoImpl;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        SQLiteConnection connection = (SQLiteConnection) obj;
        connection.getClass();
        SQLiteStatement statement = connection.prepare("SELECT * FROM UserMessageDb WHERE uuid = ?");
        try {
            statement.bindText(1, this.uuid);
            int keyIndex = CursorColumns.d(statement, "");
            int uuidIndex = CursorColumns.d(statement, "uuid");
            int senderIndex = CursorColumns.d(statement, "sender");
            int receiverIndex = CursorColumns.d(statement, "receiver");
            int statusIndex = CursorColumns.d(statement, "status");
            int sentDateMillisIndex = CursorColumns.d(statement, "sentDateMillis");
            int bodyIndex = CursorColumns.d(statement, "body");
            int mediaItemsIndex = CursorColumns.d(statement, "mediaItems");
            int isReadIndex = CursorColumns.d(statement, "isRead");
            int isReadLocallyIndex = CursorColumns.d(statement, "isReadLocally");
            int flagIndex = CursorColumns.d(statement, "");
            ChatMessage chatMessage = null;
            if (statement.step()) {
                long key = statement.getLong(keyIndex);
                String messageUuid = statement.getText(uuidIndex);
                String sender = statement.getText(senderIndex);
                String receiver = statement.getText(receiverIndex);
                int statusCode = (int) statement.getLong(statusIndex);
                MessageDaoImpl messageDaoImpl = this.messageDao;
                messageDaoImpl.statusConverters.getClass();
                ChatMessage.MessageStatus status = StatusConverters.e(statusCode);
                long sentDateMillis = statement.getLong(sentDateMillisIndex);
                String body = statement.isNull(bodyIndex) ? null : statement.getText(bodyIndex);
                String mediaItems = statement.getText(mediaItemsIndex);
                messageDaoImpl.mediaItemsConverter.getClass();
                ChatMessage chatMessage2 = new ChatMessage(key, messageUuid, sender, receiver, status, sentDateMillis, body, SemicolonListUtils.splitBySemicolon(mediaItems), ((int) statement.getLong(isReadIndex)) != 0, ((int) statement.getLong(isReadLocallyIndex)) != 0, ((int) statement.getLong(flagIndex)) != 0);
                chatMessage = chatMessage2;
            }
            return chatMessage;
        } finally {
            statement.close();
        }
    }
}
