import com.simsilica.account.AccountManager

// The dedicated server has no token supplier: it signs in through an account manager
if( gameSystems.get(AccountManager) == null ) {
    gameSystems.register(AccountManager, new AccountManager())
}
