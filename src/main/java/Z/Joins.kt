// Joins the shrunk Z.c_2 onto material3's WindowSizeClass.
package Z

typealias c_2 = androidx.compose.material3.windowsizeclass.WindowSizeClass
