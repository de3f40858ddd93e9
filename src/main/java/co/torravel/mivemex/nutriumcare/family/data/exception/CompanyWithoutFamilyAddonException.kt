/*
 * Exception that signals the user is not a collaborator in a company with the Family add-on.
 */
package co.torravel.mivemex.nutriumcare.family.data.exception

class CompanyWithoutFamilyAddonException :
    RuntimeException("User is not a collaborator in a company with the Family add-on")
