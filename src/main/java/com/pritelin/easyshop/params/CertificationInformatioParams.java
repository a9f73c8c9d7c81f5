package com.pritelin.easyshop.params;

/**
 * Fields sent for certification. identity takes 0 to 2.
 */
public class CertificationInformatioParams {
    public String name;
    public String mobile;
    public int  identity;//用户性质 0 个体 1.营业执照 2.营业执照证书
}
