package nucleo;

/**
 * Conexao do usuario logado, guardada no BeanUsuario.
 */
public class BeanConexao
{
}
