/*
 * Two flags from message/checkCount, for unread system and unread user messages; each is false
 * when absent.
 */
package top.torrovio.message.entity;

public class CheckCountEntity {
    private boolean existUnreadUserSysMsg;
    private boolean existUnreadUserMsg;

    public boolean isExistUnreadUserSysMsg() {
        return existUnreadUserSysMsg;
    }

    public boolean isExistUnreadUserMsg() {
        return existUnreadUserMsg;
    }
}
