/*
 * A single factory that hands out lazily created services. Each getter is synchronized on the
 * factory, so even concurrent first calls produce one instance of each service.
 */
package top.torrovio.foundation.service;

/**
 * Holds one instance of each service, created on first use.
 */
public class ServiceFactory {
    private static final ServiceFactory INSTANCE = new ServiceFactory();

    private AccountService accountService;
    private CommunityService communityService;
    private ConstantService constantService;

    public static ServiceFactory getInstance() {
        return INSTANCE;
    }

    /**
     * The null check and the assignment run under the same lock, so two threads cannot each create
     * an instance.
     */
    public synchronized AccountService getAccountService() {
        if (accountService == null) {
            accountService = new AccountService();
        }
        return accountService;
    }

    /**
     * CommunityService reads preferences when it is built, so the first call must come after
     * PreferencesManager.init.
     */
    public synchronized CommunityService getCommunityService() {
        if (communityService == null) {
            communityService = new CommunityService();
        }
        return communityService;
    }

    public synchronized ConstantService getConstantService() {
        if (constantService == null) {
            constantService = new ConstantService();
        }
        return constantService;
    }
}
