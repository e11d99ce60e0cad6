/*
 * Plain holder that bundles one instance of each DAO, so callers reach every stored table through
 * a single object. The fields are public and not final, so they can be replaced after
 * construction.
 */
package com.lorsabex.config;

public class DaoHolder {
    /**
     * Holds a MemberDao despite the field name.
     */
    public MemberDao configDao;
    public FunctionItemDao functionItemDao;
    public MemberWearRefDao memberWearRefDao;
    public SelMemberWearRefDao selMemberWearRefDao;
    public BannerDao bannerDao;
    public MapTypeDao mapTypeDao;
    public HrMonthAbNormalDao hrMonthAbNormalDao;
    public BpMonthAbNormalDao bpMonthAbNormalDao;
    public HrHistoryDao hrHistoryDao;
    public BpHistoryDao bpHistoryDao;

    /**
     * Arguments are stored as given with no null checks, so a missing DAO fails only when it is
     * first used.
     */
    public DaoHolder(MemberDao configDao, FunctionItemDao functionItemDao, MemberWearRefDao memberWearRefDao, SelMemberWearRefDao selMemberWearRefDao,
                     BannerDao bannerDao,
                     MapTypeDao mapTypeDao,
                     HrMonthAbNormalDao hrMonthAbNormalDao,
                     BpMonthAbNormalDao bpMonthAbNormalDao,
                     HrHistoryDao hrHistoryDao,
                     BpHistoryDao bpHistoryDao
                     ) {
        this.configDao = configDao;
        this.functionItemDao = functionItemDao;
        this.memberWearRefDao = memberWearRefDao;
        this.selMemberWearRefDao = selMemberWearRefDao;
        this.bannerDao = bannerDao;
        this.mapTypeDao = mapTypeDao;
        this.hrMonthAbNormalDao = hrMonthAbNormalDao;
        this.bpMonthAbNormalDao = bpMonthAbNormalDao;
        this.hrHistoryDao = hrHistoryDao;
        this.bpHistoryDao = bpHistoryDao;
    }
}
