/*
 * Holds one supplier record that Gson maps to and from JSON, with company names and address, many
 * integer identifiers, comment and status fields, payment and reminder values, and certificate
 * file details. Every field is public and set directly, with no accessors or checks, and Gson
 * matches each JSON key to a field by its exact name.
 */
package dt.fieldman.dt.model;

import com.google.gson.annotations.Expose;

public class Supplier
{
    @Expose
    public String TrafficFileNumber;
    @Expose
    public String RequestNumber;
    public int ApplicationServerCompanyUno;
    @Expose
    public String CompanyName;
    @Expose
    public String CompanyAddress;
    @Expose
    public String CompanyShortName;
    @Expose
    public int CompanyUno;
    @Expose
    public int DeletedBy;
    @Expose
    public int LastCommentBy;
    @Expose
    public int LastStatusUpdateOn;
    /**
     * CompanyUno, CompanyUno1 and CompanyUno2 are three separate JSON keys, because Gson binds
     * each field by its exact name.
     */
    @Expose
    public int CompanyUno1;
    @Expose
    public int CompanyActivityApprovalStatusUno;
    @Expose
    public String LastComment;
    @Expose
    public String ApproverEmailID;
    @Expose
    public int SubmittedBy;
    @Expose
    public int CompanyActivityApprovedBy;
    @Expose
    public int CompanyActivityRelationDetailsUno;
    @Expose
    public boolean IsRemainderSent;
    @Expose
    public int CompanyActivityDetailsUno1;
    @Expose
    public int Active2;
    @Expose
    public int WorkshopUno;
    @Expose
    public String CompanyName1;
    @Expose
    public int RequestID;
    @Expose
    public String ContactPersonName;
    @Expose
    public int SupplierUno;
    @Expose
    public int Active1;
    @Expose
    public int CompanyActivityUno;
    @Expose
    public int EnteredBy;
    @Expose
    public int CompanyActivityDetailsUno;
    @Expose
    public int PaymentDoneOn;
    @Expose
    public int PaymentExpiryOn;
    @Expose
    public int CompanyUno2;
    @Expose
    public int RemainderSentOn;
    @Expose
    public int LanguageUno;
    @Expose
    public int NoOfInspections;
    @Expose
    public int ModifiedBy;
    @Expose
    public int DeletedOn;
    @Expose
    public int EnteredOn;
    @Expose
    public String CertificateNumber;
    @Expose
    public int EnteredBy1;
    @Expose
    public int CertificateExpiryDate;
    @Expose
    public int CertificateIssueDate;
    @Expose
    public int EnteredOn1;
    @Expose
    public String CertificateFileName;
    @Expose
    public String CertificateFileExtension;
    @Expose
    public String CertificateFileContentType;
    @Expose
    public int ModifiedOn;
    @Expose
    public int Active;

    /**
     * This field is also not exposed, so it stays out of JSON under that Gson setting and holds
     * false until code sets it.
     */
    public boolean IsSelectedByQR;


}
